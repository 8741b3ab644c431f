/*
 * Holds one industry entry: a numeric id, a name and a note, stored in public fields with plain
 * accessors that copy values without checks.
 */
package com.seldenix.space.zh.bean;

public class IndustryBean {

    public int ProfessionSysNo;
    public String ProfessionName;
    public String Note;

    public int getProfessionSysNo() {
        return ProfessionSysNo;
    }

    public void setProfessionSysNo(int ProfessionSysNo) {
        this.ProfessionSysNo = ProfessionSysNo;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String ProfessionName) {
        this.ProfessionName = ProfessionName;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }
}
