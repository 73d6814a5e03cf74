/*
 * Describes one device function by name and id, with a learned flag and a boxed learned code that
 * may be null.
 */
package com.lge.hardware.IRBlaster;

public class IRFunction {
    public String Name = "";
    public int Id = 0;
    public boolean IsLearned = false;
    public Short LearnedCode = 0;

    public IRFunction(String name, int id, boolean isLearned, Short learnedCode) {
        this.Name = name;
        this.Id = id;
        this.IsLearned = isLearned;
        this.LearnedCode = learnedCode;
    }
}
