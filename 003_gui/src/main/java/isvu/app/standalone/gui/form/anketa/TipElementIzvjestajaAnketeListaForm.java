/*
 * The grid list counterpart of TipElementIzvjestajaAnketeForm, over the same wrapper and the same
 * ordering by sifTipElementIzvjestaja. It keeps the code, name, description and Ima pitanja fields
 * but has no image field and no layout line breaks. The constructor builds the wrapper first, then
 * binds the fields and calls addToForm.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.wrapper.basic.TipElementIzvjestajaAnketeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class TipElementIzvjestajaAnketeListaForm extends GridForm {
    protected TipElementIzvjestajaAnketeWrapper tipElementIzvjestajaAnkete;

    public TipElementIzvjestajaAnketeListaForm(FormFrame frame){
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper(){
        setWrapper(tipElementIzvjestajaAnkete=new TipElementIzvjestajaAnketeWrapper());
        wrapper.setOrderBy(new WrapperField[]{tipElementIzvjestajaAnkete.sifTipElementIzvjestaja});
        // The fetch list holds only the wrapper itself; no attach constraint is built, so nothing
        // joined is fetched.
        setFetchFields(new Object[]{tipElementIzvjestajaAnkete});
    }

    public void setDefaultFormFields(){
        FormField sifTipElementIzvjestajaFF=new TextFormField("F.sifTipElementIzvjestaja","Tip elementa izvještaja","",2,this);
        addFormField(sifTipElementIzvjestajaFF,tipElementIzvjestajaAnkete.sifTipElementIzvjestaja);

        FormField nazTipElementIzvjestajaFF=new TextFormField("F.nazTipElementIzvjestaja","Naziv tipa elementa izvještaja","",20,this);
        // The dev application binds the name field with true, and any other run with false, the
        // same split the detail form makes.
        if(DevApplication.isDevApp()){
            addFormField(nazTipElementIzvjestajaFF,tipElementIzvjestajaAnkete.nazTipElementIzvjestaja, true);
        }
        else{
         addFormField(nazTipElementIzvjestajaFF,tipElementIzvjestajaAnkete.nazTipElementIzvjestaja, false);
        }

        FormField opisTipElementIzvjestajaFF=new TextFormField("F.opisTipElementIzvjestaja","Opis tipa elementa izvještaja","",20,this);
        addFormField(opisTipElementIzvjestajaFF,tipElementIzvjestajaAnkete.opisTipElementIzvjestaja);

        // N maps to Ne and D to Da, with N as the default. The icon array below follows this
        // order, noIcon first.
        String[] valImaPitanja = new String[]{"N","D"};
        String[] dispValImaPitanja = new String[]{"Ne", "Da"};
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        FormField imaPitanjaFF;
        
        // GUI version 1 shows a plain combo box; any other version shows the icon variant with one
        // more boolean argument.
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	imaPitanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    				"F.imaPitanja", "Ima pitanja", "", 2, valImaPitanja, dispValImaPitanja, "N", true, this);           
        } else {
        	imaPitanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    				"F.imaPitanja", "Ima pitanja", "", 2, valImaPitanja, dispValImaPitanja, new Icon[]{noIcon, yesIcon}, "N", true, false, this);       
        }
        
        addFormField(imaPitanjaFF, tipElementIzvjestajaAnkete.imaPitanja);         
    }

}
