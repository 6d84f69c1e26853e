/*
 * Shows PotvrdaWrapper rows in a grid with a code, a name and two D/N flags. The wrapper has no
 * expand constraint, and the fetch list holds only the wrapper itself, so every column comes from
 * the row's own fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class PotvrdaListaForm extends GridForm {
	protected PotvrdaWrapper potvrda;
	
	public PotvrdaListaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		// This must run before setDefaultFormFields, because those fields bind to members of
		// potvrda.
		this.setWrapper(potvrda = new PotvrdaWrapper());
		potvrda.setDefaultOrderBy();
		setFetchFields(new Object[]{potvrda});
	}
	
	public void setDefaultFormFields() {
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "\u0160ifra potvrde", "", 3, this);
		this.addFormField(sifPotvrdaFF, potvrda.sifPotvrda);
		FormField nazPotvrdaFF = new TextFormField("F.nazPotvrda","Naziv potvrde", "", 50, this);
		this.addFormField(nazPotvrdaFF, potvrda.nazPotvrda);
		
		ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField aktivnaFF;
		// With GUI version 1 each flag is a two-character text field. Otherwise it is a combo box
		// that stores D or N and shows Da or Ne with the accept or error icon.
		if(GUIApplicationContext.getGuiVersion()==1){
			aktivnaFF = new TextFormField("F.aktivna","Aktivna potvrda", "", 2, this);		
		}else{
			aktivnaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna","Aktivna potvrda", "", 3, new String[]{"D", "N"}, new String[]{"Da", "Ne"}, new Icon[]{yesIcon,noIcon},"D", false, false, this);
		}
		this.addFormField(aktivnaFF, potvrda.aktivna);	
		FormField ePotvrdaFF;
		if(GUIApplicationContext.getGuiVersion()==1){
			ePotvrdaFF = new TextFormField("F.ePotvrda","Potvrda s elektroni\u010dkim pe\u010datom", "", 2, this);
		}else{
			// This combo starts at N, while the aktivna combo above starts at D.
			ePotvrdaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.ePotvrda","Potvrda s elektroni\u010dkim pe\u010datom", "", 3, new String[]{"D", "N"}, new String[]{"Da", "Ne"}, new Icon[]{yesIcon,noIcon},"N", false, false, this);
		}
		this.addFormField(ePotvrdaFF, potvrda.ePotvrda);	
	}

}
