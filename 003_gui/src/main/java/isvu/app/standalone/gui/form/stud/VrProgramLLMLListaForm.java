/*
 * List form over VrProgramLLML2Wrapper that fetches only the wrapper itself and uses its default
 * ordering. Columns are F.sifVrProgramLL, two D/N combo boxes and the ML fields, with the ML lists
 * built from the single name nazVrProgramLL. The combo overloads are picked by GUI version as in
 * VrProgramLLMLForm, and only the first ML field is relabelled Naziv.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.VrProgramLLML2Wrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrProgramLLMLListaForm extends MLListaForm {
	
    protected VrProgramLLML2Wrapper vrProgramLL;

    public VrProgramLLMLListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }    

	public void setDefaultWrapper() {
	    setWrapper(this.vrProgramLL = new VrProgramLLML2Wrapper());
        // Only the wrapper is listed; none of the fields below binds to a nested column.
        setFetchFields(
                new Object[] {
                        this.vrProgramLL
                    }
                );
        this.vrProgramLL.setDefaultOrderBy();
	}
	
    public void setDefaultFormFields() {

        // Passes only nazVrProgramLL, unlike the no-argument call in VrProgramLLMLForm.
        definirajMLListe(new String[]{"nazVrProgramLL"});

        FormField sifVrProgramLLFF = new TextFormField("F.sifVrProgramLL", "Šifra programa", "", 2, this);
        addFormField(sifVrProgramLLFF, this.vrProgramLL.sifVrProgramLL);

        // D and N are stored and shown as Da and Ne, paired by index; the icon overload pairs them
        // the same way with yesIcon and noIcon.
        String [] valuesON = {"D", "N"};
		String [] displayValuesON = {"Da", "Ne"};
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
    	FormField aktivanVrProgramLLFF;
		// Here F.aktivanVrProgramLL gets 14 in both branches. F.partnerMaticnoVU below switches
		// between 2 and 3, as in the detail form.
		if(GUIApplicationContext.getGuiVersion()==1) {
	        aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL", "Aktivna vrsta programa", "", 14, valuesON, displayValuesON, "D", false, this);
		} else {
	        aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL", "Aktivna vrsta programa", "", 14, valuesON, displayValuesON, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		}
        addFormField(aktivanVrProgramLLFF, this.vrProgramLL.aktivanVrProgramLL);

        FormField partnerMaticnoVUFF;
		if(GUIApplicationContext.getGuiVersion()==1) {
	    	partnerMaticnoVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.partnerMaticnoVU", "Odlazno VU moguće je navesti kao partnersku instituciju", "", 2, valuesON, displayValuesON, "D", false, this);
		} else {
	    	partnerMaticnoVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.partnerMaticnoVU", "Odlazno VU moguće je navesti kao partnersku instituciju", "", 3, valuesON, displayValuesON, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		}
        addFormField(partnerMaticnoVUFF, this.vrProgramLL.partnerMaticnoVU);
        
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        
        // Pairs ffieldsML and getWfieldsML by index, so wfieldsML needs at least as many entries.
        // Every ML field is added, and only entry 0 is relabelled.
        for(int i=0;i<this.ffieldsML.size();i++) {
        	FormField otherLangFF = (FormField)this.ffieldsML.get(i);
        	WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
        	if(i==0) {
        	    otherLangFF.getPreLabel().setText("Naziv");
        	}
            addFormField(otherLangFF, otherLangWf);
        }
        
    }                
}
