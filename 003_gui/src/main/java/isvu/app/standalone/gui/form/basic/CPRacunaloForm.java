/*
 * Builds a free-layout form for one CPRacunaloWrapper row with one field per line. IP, vncPwd and
 * OS come from the row itself, while description and useTunnel are read through its _client
 * related wrapper. The useTunnel control is a D/N combo box, and its variant depends on the GUI
 * version reported by GUIApplicationContext. As in the other forms here, the wrapper must exist
 * before setDefaultFormFields binds to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPRacunaloWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class CPRacunaloForm extends FreeForm {

    protected CPRacunaloWrapper cPRacunalo;
    
    public CPRacunaloForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(cPRacunalo = new CPRacunaloWrapper());
        cPRacunalo.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        FormField IPFF = new TextFormField(
            "F.IP",
            "IP",
            "",
            11,
            this);
        addFormField(IPFF, cPRacunalo.IP);
        // Each field is followed by a newline so that every field sits on its own row; the last
        // field, useTunnel, needs none.
        simpleLayoutAddNewline();
        
        FormField vncPwdFF = new TextFormField(
            "F.vncPwd",
            "VNCPwd",
            "",
            15,
            this);
        addFormField(vncPwdFF, cPRacunalo.vncPwd);
        simpleLayoutAddNewline();
        
        FormField OSFF = new TextFormField(
            "F.OS",
            "OS",
            "",
            7,
            this);
        addFormField(OSFF, cPRacunalo.OS);
        simpleLayoutAddNewline();
        
        FormField descriptionFF = new TextFormField(
            "F.description",
            "Opis",
            "",
            27,
            this);
        // Unlike the list form, this form calls no setFetchFields even though description and
        // useTunnel come from the _client wrapper.
        addFormField(descriptionFF, cPRacunalo._client.description);
        simpleLayoutAddNewline();
        
        FormField useTunnelFF;
        // The stored values and display texts pair by index, so "D" is shown as "Da" and "N" as
        // "Ne". Both arrays must keep the same length and order.
        String[] valUseTunnel = { "D", "N" };
        String[] dispUseTunnel = { "Da", "Ne" };
        // Version 1 gets the plain combo with size argument 2. Every other version gets the icon
        // combo with size 3 and an extra false flag. The icon array pairs with the values by
        // index, so yesIcon goes with "D".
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
        addFormField(useTunnelFF, cPRacunalo._client.useTunnel);
    }
}
