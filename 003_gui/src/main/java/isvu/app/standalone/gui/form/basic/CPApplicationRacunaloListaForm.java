/*
 * Lists application-to-computer records in a grid. It uses the same six bindings and widths as the
 * free-form version, and the columns are added in the same order. Its fetch list names the nested
 * wrappers whose columns the grid shows. As elsewhere, the wrapper is set up before the fields,
 * and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPApplicationRacunaloWrapper;

public class CPApplicationRacunaloListaForm extends GridForm {

    protected CPApplicationRacunaloWrapper cPApplicationRacunalo;

    public CPApplicationRacunaloListaForm (FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        this.setWrapper(cPApplicationRacunalo=new CPApplicationRacunaloWrapper());
        this.cPApplicationRacunalo.setDefaultOrderBy();
        // Fetches three wrappers: the row itself, _application for appDescription, and CPRacunalo
        // for vncPwd and OS. The _client description is reached through CPRacunalo and is not
        // listed on its own.
        this.setFetchFields(new Object[]{cPApplicationRacunalo, cPApplicationRacunalo._application, cPApplicationRacunalo.CPRacunalo});
    }

    public void setDefaultFormFields() {

        FormField appNameFF = new TextFormField("F.appName" , "", "", 15, this);
        // Columns appear in the order they are added, so the application name comes first.
        this.addFormField(appNameFF, cPApplicationRacunalo.appName);

        FormField _applicationAppDescriptionFF = new TextFormField("F._applicationAppDescription" , "", "", 30,this);
        this.addFormField(_applicationAppDescriptionFF, cPApplicationRacunalo._application.appDescription);

        FormField IPFF = new TextFormField("F.IP" , "", "", 11,this);
        this.addFormField(IPFF, cPApplicationRacunalo.IP);

        FormField CPRacunaloVncPwdFF = new TextFormField("F.CPRacunaloVncPwd" , "", "", 15,this);
        this.addFormField(CPRacunaloVncPwdFF, cPApplicationRacunalo.CPRacunalo.vncPwd);

        FormField CPRacunaloKomentarFF = new TextFormField("F.CPRacunaloKomentar" , "", "", 15,this);
        // The column named Komentar shows CPRacunalo._client.description, the same binding as in
        // the free-form editor.
        this.addFormField(CPRacunaloKomentarFF, cPApplicationRacunalo.CPRacunalo._client.description);

        FormField CPRacunaloOSFF = new TextFormField("F.CPRacunaloOS" , "", "", 7,this);
        this.addFormField(CPRacunaloOSFF, cPApplicationRacunalo.CPRacunalo.OS);
    }

}
