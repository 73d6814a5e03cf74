/*
 * Pairs an int id with bytes, storing an empty array when null is given.
 */
package com.lge.hardware.IRBlaster;

public class LearnedIrData {
        public int Id = 0;
        public byte[] Data = null;

        public LearnedIrData(int id, byte[] data){
        	Id = id;
        	Data = data;
        	if (Data == null) Data = new byte[] {};            	
        }
}
