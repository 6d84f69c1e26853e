/*
 * Shows one application-to-computer record in a free layout. Two fields are the row's own columns,
 * and four are reached through nested wrappers: _application, CPRacunalo and CPRacunalo._client.
 * Every text field has an empty label string and sits on its own line. The wrapper is created
 * before the fields that bind to its members, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPApplicationRacunaloWrapper;

public class CPApplicationRacunaloForm extends FreeForm {

    /**
     * Assigned in setDefaultWrapper. The nested wrappers used in setDefaultFormFields are reached
     * through this field.
     */
    protected CPApplicationRacunaloWrapper cPApplicationRacunalo;

    public CPApplicationRacunaloForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Sets no fetch fields, unlike the list form for the same wrapper.
     */
    public void setDefaultWrapper() {
        this.setWrapper(cPApplicationRacunalo=new CPApplicationRacunaloWrapper());
        cPApplicationRacunalo.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // The label argument is the empty string here and in all six fields of this form.
        FormField appNameFF = new TextFormField("F.appName" , "", "", 15,this);
        addFormField(appNameFF, cPApplicationRacunalo.appName);
        simpleLayoutAddNewline();
        FormField _applicationAppDescriptionFF = new TextFormField("F._applicationAppDescription" , "", "", 30,this);
        // Bound to appDescription of the attached _application wrapper, not to a column of the row
        // itself.
        addFormField(_applicationAppDescriptionFF, cPApplicationRacunalo._application.appDescription);
        simpleLayoutAddNewline();
        FormField IPFF = new TextFormField("F.IP" , "", "", 11,this);
        addFormField(IPFF, cPApplicationRacunalo.IP);
        simpleLayoutAddNewline();
        FormField CPRacunaloVncPwdFF = new TextFormField("F.CPRacunaloVncPwd" , "", "", 15,this);
        // Bound through the nested CPRacunalo wrapper. The next two fields are reached through it
        // as well.
        addFormField(CPRacunaloVncPwdFF, cPApplicationRacunalo.CPRacunalo.vncPwd);
        simpleLayoutAddNewline();
        FormField CPRacunaloKomentarFF = new TextFormField("F.CPRacunaloKomentar" , "", "", 15,this);
        // Named Komentar but bound two levels down, to CPRacunalo._client.description.
        addFormField(CPRacunaloKomentarFF, cPApplicationRacunalo.CPRacunalo._client.description);
        simpleLayoutAddNewline();
        FormField CPRacunaloOSFF = new TextFormField("F.CPRacunaloOS" , "", "", 7,this);
        addFormField(CPRacunaloOSFF, cPApplicationRacunalo.CPRacunalo.OS);
        simpleLayoutAddNewline();

    }
}
