/*
 * A free-layout detail form for TipElementIzvjestajaAnketeWrapper rows, ordered by
 * sifTipElementIzvjestaja. It shows a code, a name, a description, an image field and an Ima
 * pitanja choice. Fields are added in reading order, and simpleLayoutAddNewline calls between them
 * break the layout into lines. The constructor builds the wrapper before setDefaultFormFields
 * binds fields to it.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.wrapper.basic.TipElementIzvjestajaAnketeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class TipElementIzvjestajaAnketeForm extends FreeForm {
    protected TipElementIzvjestajaAnketeWrapper tipElementIzvjestajaAnkete;
    public TipElementIzvjestajaAnketeForm(FormFrame frame){
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper(){
        setWrapper(tipElementIzvjestajaAnkete=new TipElementIzvjestajaAnketeWrapper());
        // Orders rows by the element-type code alone; no attach constraint is built, so no joined
        // rows are requested.
        wrapper.setOrderBy(new WrapperField[]{tipElementIzvjestajaAnkete.sifTipElementIzvjestaja});
    }

    public void setDefaultFormFields(){
        FormField sifTipElementIzvjestajaFF=new TextFormField("F.sifTipElementIzvjestaja","Tip elementa izvještaja","",2,this);
        addFormField(sifTipElementIzvjestajaFF,tipElementIzvjestajaAnkete.sifTipElementIzvjestaja);

        simpleLayoutAddNewline();

        FormField nazTipElementIzvjestajaFF=new TextFormField("F.nazTipElementIzvjestaja","Naziv tipa elementa izvještaja","",20,this);
        // The dev application binds the name field with true and gives it its own line. Any other
        // run binds it with false and adds no break, so the description field follows on the same
        // line.
        if(DevApplication.isDevApp()){
            addFormField(nazTipElementIzvjestajaFF,tipElementIzvjestajaAnkete.nazTipElementIzvjestaja, true);
            simpleLayoutAddNewline();
        }
        else{
         addFormField(nazTipElementIzvjestajaFF,tipElementIzvjestajaAnkete.nazTipElementIzvjestaja, false);
        }

        FormField opisTipElementIzvjestajaFF=new TextFormField("F.opisTipElementIzvjestaja","Opis tipa elementa izvještaja","",20,this);
        addFormField(opisTipElementIzvjestajaFF,tipElementIzvjestajaAnkete.opisTipElementIzvjestaja);

        simpleLayoutAddNewline();

        ImageFormField izgledTipElementIzvjestajaFF=new ImageFormField("F.izgledTipElementIzvjestaja","Izgled tipa elementa izvještaja","",
                0,0,40,10,0,0,0,0,this);

        // With setScaleToFit(false) the picture is not scaled to fit the field.
        izgledTipElementIzvjestajaFF.setScaleToFit(false);
        addFormField(izgledTipElementIzvjestajaFF,tipElementIzvjestajaAnkete.izgledTipElementIzvjestaja);
        
        simpleLayoutAddNewline(10);

        // Stored values and labels are parallel: N shows as Ne and D as Da, and N is the default.
        String[] valImaPitanja = new String[]{"N","D"};
        String[] dispValImaPitanja = new String[]{"Ne", "Da"};
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        FormField imaPitanjaFF;
        // GUI version 1 gets a plain combo box. Any other version gets the icon variant with one
        // more boolean argument, its icons ordered noIcon then yesIcon to line up with N and D.
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	imaPitanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    				"F.imaPitanja", "Ima pitanja", "", 2, valImaPitanja, dispValImaPitanja, "N", true, this);           
        } else {
        	imaPitanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    				"F.imaPitanja", "Ima pitanja", "", 2, valImaPitanja, dispValImaPitanja, new Icon[]{noIcon, yesIcon}, "N", true, false, this);       
        }
        addFormField(imaPitanjaFF, tipElementIzvjestajaAnkete.imaPitanja); 
        simpleLayoutAddNewline();
    }
}
