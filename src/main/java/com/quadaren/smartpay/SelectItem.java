/*
 * Bean describing one selectable row: an id and name, several display strings, an image string,
 * and checked and enabled flags.
 */
package com.quadaren.smartpay;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so default Java serialization covers the whole object.
 */
public class SelectItem implements Serializable {
    private String id;
    private String name;
    private String hint;
    private String title;
    private String summary;
    private String rightText;
    private String centerText;
    private String image;
    private String extra;
    private String note;
    /**
     * MultiSelectAdapter and SelectListAdapter read this when they are built, to seed their
     * initial selection. Later changes to the flag do not reach an adapter that already exists.
     */
    private boolean checked;
    private boolean enabled;
    private String remark;

    /**
     * Every string starts empty and both flags start false, so getters return non-null strings
     * unless a setter stored null. SelectListAdapter relies on this when it calls equals on the
     * summary.
     */
    public SelectItem() {
        id = "";
        name = "";
        checked = false;
        image = "";
        enabled = false;
        hint = "";
        title = "";
        summary = "";
        rightText = "";
        centerText = "";
        extra = "";
        note = "";
        remark = "";
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public String getCenterText() {
        return centerText;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
