/*
 * Builds the grid form for CPRacunaloWrapper rows with the same five columns as the single-row
 * form. IP, vncPwd and OS come from the row, and description and useTunnel come from its _client
 * related wrapper. That is why the fetch list includes _client. The constructor sets up the
 * wrapper, then the columns, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPRacunaloWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class CPRacunaloListaForm extends GridForm {

    protected CPRacunaloWrapper cPRacunalo;
    
    public CPRacunaloListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(cPRacunalo = new CPRacunaloWrapper());
        cPRacunalo.setDefaultOrderBy();
        // _client is listed because the description and useTunnel columns bound below are read
        // through it.
        setFetchFields( new Object[] {
         cPRacunalo,
         cPRacunalo._client
        });
    }
    
    public void setDefaultFormFields() {
        FormField IPFF = new TextFormField(
            "F.IP",
            "IP",
            "",
            11,
            this);
        // Grid forms add no simpleLayoutAddNewline calls; the columns simply follow the order of
        // the addFormField calls.
        addFormField(IPFF, cPRacunalo.IP);
        
        FormField vncPwdFF = new TextFormField(
            "F.vncPwd",
            "VNCPwd",
            "",
            15,
            this);
        addFormField(vncPwdFF, cPRacunalo.vncPwd);
        
        FormField OSFF = new TextFormField(
            "F.OS",
            "OS",
            "",
            7,
            this);
        addFormField(OSFF, cPRacunalo.OS);
        
        FormField descriptionFF = new TextFormField(
            "F.description",
            "Opis",
            "",
            27,
            this);
        addFormField(descriptionFF, cPRacunalo._client.description);
        
        FormField useTunnelFF;
        String[] valUseTunnel = { "D", "N" };
        String[] dispUseTunnel = { "Da", "Ne" };
        // Version 1 builds the plain D/N combo; any other version builds the icon variant. This is
        // the same split as the single-row CPRacunaloForm, so changing one branch usually means
        // changing both files.
        if( GUIApplicationContext.getGuiVersion() == 1 ) {
            useTunnelFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.useTunnel",
                "Koristi tunel",
                "",
                2,
                valUseTunnel,
                dispUseTunnel,
                "D",
                false,
                this);
        } else {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            useTunnelFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.useTunnel",
                "Koristi tunel",
                "",
                3,
                valUseTunnel,
                dispUseTunnel,
                new Icon[] { yesIcon, noIcon },
                "D",
                false,
                false,
                this);            
        }
        // The combo's default "D" is passed to the factory in both branches, so a new row starts
        // with the tunnel set to "Da".
        addFormField(useTunnelFF, cPRacunalo._client.useTunnel);
    }
}
