/*
 * Wraps one JDPayFormBean, whose accessors are named getJdPayFormBean and setJdPayFormBean
 * although the field is jdPayForm.
 */
package com.lanvevo.bean;

public class JDPayResultBean {

    private JDPayFormBean jdPayForm;

    public JDPayFormBean getJdPayFormBean() {
        return jdPayForm;
    }

    public void setJdPayFormBean(JDPayFormBean jdPayForm) {
        this.jdPayForm = jdPayForm;
    }


}
