package com.elvora.control;

/**
 * <p><b>IACStateChangedCallback Instance data Object</b>
 *    <p>Handed in with {@link IControl#activeAirConDevice(int, IACStateChangedCallback)}: the
 *    control service reaches the caller through its binder.</p>
 */
public interface IACStateChangedCallback extends android.os.IInterface
{
}
