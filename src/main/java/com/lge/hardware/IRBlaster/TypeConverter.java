package com.lge.hardware.IRBlaster;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class TypeConverter.
 */
class TypeConverter {
	
	/**
	 * Convert device to internal.
	 *
	 * @param dev the dev
	 * @return the com.elvora.control. device
	 */
	public static com.elvora.control.Device convertDeviceToInternal(Device dev) {
		// A null device maps to null. Otherwise the result is a new object with every field copied
		// over.
		if (dev != null) {
			com.elvora.control.Device devNew = new com.elvora.control.Device();
			devNew.Name = dev.Name;
			devNew.Brand = dev.Brand;
			devNew.Model = dev.Model;
			devNew.DeviceTypeName = dev.DeviceTypeName;
			devNew.Id = dev.Id;
			// Functions and Tag are assigned as they are rather than converted. Only KeyFunctions
			// is rebuilt element by element into the internal type.
			devNew.Functions = dev.Functions;
			devNew.Tag = dev.Tag;
			// A null or empty KeyFunctions list comes back as null, so the new device never holds
			// an empty key-function list.
			devNew.KeyFunctions = convertIrFunctionListToInternal(dev.KeyFunctions);
			return devNew;
		}
		return null;
	}

	/**
	 * Convert device from internal.
	 *
	 * @param dev the dev
	 * @return the device
	 */
	public static Device convertDeviceFromInternal(com.elvora.control.Device dev) {
		if (dev != null) {
			List<IRFunction> keyFunctionsExt = convertIrFunctionListFromInternal(dev.KeyFunctions);
			// The constructor arguments follow this order: name, brand, model, type name, id,
			// functions, tag, key functions. Swapping two String arguments would still compile.
			return new Device(dev.Name, dev.Brand, dev.Model, dev.DeviceTypeName, dev.Id, dev.Functions, dev.Tag,
					keyFunctionsExt);
		}
		return null;
	}

	/**
	 * Convert device array to internal.
	 *
	 * @param devs the devs
	 * @return the com.elvora.control. device[]
	 */
	public static com.elvora.control.Device[] convertDeviceArrayToInternal(Device[] devs) {
		// Both null and zero-length input return null rather than an empty array, so callers must
		// null-check. Null elements stay null at the same index, and the length is kept.
		if (devs != null && devs.length > 0) {
			com.elvora.control.Device[] devsNew = new com.elvora.control.Device[devs.length];
			for (int i = 0; i < devs.length; i++) {
				devsNew[i] = convertDeviceToInternal(devs[i]);
			}
			return devsNew;
		}
		return null;
	}

	/**
	 * Convert device array from internal.
	 *
	 * @param devs the devs
	 * @return the device[]
	 */
	public static Device[] convertDeviceArrayFromInternal(com.elvora.control.Device[] devs) {
		// Same rule as the outbound array: an empty or null input gives null, and null elements
		// pass through in place.
		if (devs != null && devs.length > 0) {
			Device[] devsNew = new Device[devs.length];
			for (int i = 0; i < devs.length; i++) {
				devsNew[i] = convertDeviceFromInternal(devs[i]);
			}
			return devsNew;
		}

		return null;
	}

	/**
	 * Convert ir function to internal.
	 *
	 * @param func the func
	 * @return the com.elvora.control. IR function
	 */
	public static com.elvora.control.IRFunction convertIrFunctionToInternal(IRFunction func) {
		// Only Id, IsLearned, LearnedCode and Name are carried across. LearnedCode is assigned,
		// not duplicated.
		if (func != null) {
			com.elvora.control.IRFunction funcNew = new com.elvora.control.IRFunction();
			funcNew.Id = func.Id;
			funcNew.IsLearned = func.IsLearned;
			funcNew.LearnedCode = func.LearnedCode;
			funcNew.Name = func.Name;
			return funcNew;
		}
		return null;
	}

	/**
	 * Convert ir function from internal.
	 *
	 * @param func the func
	 * @return the IR function
	 */
	public static IRFunction convertIrFunctionFromInternal(com.elvora.control.IRFunction func) {
		if (func != null) {
			return new IRFunction(func.Name, func.Id, func.IsLearned, func.LearnedCode);
		}
		return null;
	}

	/**
	 * Convert ir function list to internal.
	 *
	 * @param funcs the funcs
	 * @return the list
	 */
	public static List<com.elvora.control.IRFunction> convertIrFunctionListToInternal(List<IRFunction> funcs) {
		// An empty list gives null, not an empty list. Order and size are kept, and a null element
		// becomes a null entry.
		if (funcs != null && funcs.size() > 0) {
			List<com.elvora.control.IRFunction> funcsNew = new ArrayList<com.elvora.control.IRFunction>(funcs.size());
			for (IRFunction func : funcs) {
				funcsNew.add(convertIrFunctionToInternal(func));
			}
			return funcsNew;
		}
		return null;
	}

	/**
	 * Convert ir function list from internal.
	 *
	 * @param funcs the funcs
	 * @return the list
	 */
	public static List<IRFunction> convertIrFunctionListFromInternal(List<com.elvora.control.IRFunction> funcs) {
		// Same contract inbound: an empty or null list gives null, and null elements are kept as
		// null entries.
		if (funcs != null && funcs.size() > 0) {
			List<IRFunction> funcsNew = new ArrayList<IRFunction>(funcs.size());
			for (com.elvora.control.IRFunction func : funcs) {
				funcsNew.add(convertIrFunctionFromInternal(func));
			}
			return funcsNew;
		}
		return null;
	}

	/**
	 * Convert ir action to internal.
	 *
	 * @param action the action
	 * @return the com.elvora.control. IR action
	 */
	public static com.elvora.control.IRAction convertIrActionToInternal(IRAction action) {
		// Only DeviceId, Function and Duration are passed, in that constructor order.
		if (action != null) {
			return new com.elvora.control.IRAction(action.DeviceId, action.Function,
					action.Duration);
		}
		return null;
	}

	/**
	 * Convert ir action from internal.
	 *
	 * @param action the action
	 * @return the IR action
	 */
	public static IRAction convertIrActionFromInternal(com.elvora.control.IRAction action) {
		if (action != null) {
			return new IRAction(action.DeviceId, action.Function, action.Duration);
		}
		return null;
	}

	/**
	 * Convert ir action list to internal.
	 *
	 * @param actions the actions
	 * @return the list
	 */
	public static List<com.elvora.control.IRAction> convertIrActionListToInternal(List<IRAction> actions) {
		// An empty or null action list becomes null. Otherwise there is one converted entry per
		// action, in the same order.
		if (actions != null && actions.size() > 0) {
			List<com.elvora.control.IRAction> actionsNew = new ArrayList<com.elvora.control.IRAction>(actions.size());
			for (IRAction action : actions) {
				actionsNew.add(convertIrActionToInternal(action));
			}
			return actionsNew;
		}
		return null;
	}

	/**
	 * Convert ir action list from internal.
	 *
	 * @param actions the actions
	 * @return the list
	 */
	public static List<IRAction> convertIrActionListFromInternal(List<com.elvora.control.IRAction> actions) {
		if (actions != null && actions.size() > 0) {
			List<IRAction> actionsNew = new ArrayList<IRAction>(actions.size());
			for (com.elvora.control.IRAction action : actions) {
				actionsNew.add(convertIrActionFromInternal(action));
			}
			return actionsNew;
		}
		return null;
	}

	/**
	 * Convert learned ir data to internal.
	 *
	 * @param data the data
	 * @return the learned ir data
	 */
	public static com.elvora.control.LearnedIRData convertLearnedIrDataToInternal(LearnedIrData data) {
		if (data != null) {
			// Id and Data are passed straight to the constructor. Data is not converted.
			return new com.elvora.control.LearnedIRData(data.Id, data.Data);
		}
		return null;
	}

	/**
	 * Convert learned ir data from internal.
	 *
	 * @param data the data
	 * @return the learned ir data
	 */
	public static LearnedIrData convertLearnedIrDataFromInternal(com.elvora.control.LearnedIRData data) {
		if (data != null) {
			return new LearnedIrData(data.Id, data.Data);
		}
		return null;
	}

	/**
	 * Convert learned ir data array to internal.
	 *
	 * @param dataArr the data arr
	 * @return the learned ir data[]
	 */
	public static com.elvora.control.LearnedIRData[] convertLearnedIrDataArrayToInternal(LearnedIrData[] dataArr) {
		// A zero-length or null array gives null. Null elements keep their index.
		if (dataArr != null && dataArr.length > 0) {
			com.elvora.control.LearnedIRData[] dataArrNew = new com.elvora.control.LearnedIRData[dataArr.length];
			for (int i = 0; i < dataArr.length; i++) {
				dataArrNew[i] = convertLearnedIrDataToInternal(dataArr[i]);
			}
			return dataArrNew;
		}
		return null;
	}

	/**
	 * Convert learned ir data array from internal.
	 *
	 * @param dataArr the data arr
	 * @return the learned ir data[]
	 */
	public static LearnedIrData[] convertLearnedIrDataArrayFromInternal(com.elvora.control.LearnedIRData[] dataArr) {
		if (dataArr != null && dataArr.length > 0) {
			LearnedIrData[] dataArrNew = new LearnedIrData[dataArr.length];
			for (int i = 0; i < dataArr.length; i++) {
				dataArrNew[i] = convertLearnedIrDataFromInternal(dataArr[i]);
			}
			return dataArrNew;
		}
		return null;
	}
}
