/*
 * Lists PotvrdaJezikVUWrapper rows in a grid form, with one labelled column for each bound field.
 * The wrapper uses the same attach pattern and default ordering as the single-row form.
 * setFetchFields names the wrapper and the joined objects and columns read for each row. The D/N
 * flags are plain text fields with GUI version 1 and icon combo boxes otherwise.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PotvrdaJezikVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class PotvrdaJezikVUListaForm extends GridForm {
	protected PotvrdaJezikVUWrapper potvrdaJezikVU;
	
	/**
	 * The wrapper is set first, since every field below binds to one of its members. addToForm
	 * runs only after all fields are added.
	 */
	public PotvrdaJezikVUListaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// Uses the same paths as the single-row form, so the same joined columns can be shown
		// here.
		rwec.setAttachPattern("/potvrdaJezikVU|/potvrdaJezikVU/potvrdaVU|"+
			"/potvrdaJezikVU/jezik|/potvrdaJezikVU/potvrdaVU/potvrda|"+
			"/potvrdaJezikVU/potvrdaVU/orgJed/genOrgJed");
		this.setWrapper(potvrdaJezikVU = new PotvrdaJezikVUWrapper(rwec));
		potvrdaJezikVU.setDefaultOrderBy();
		// Lists what is read for each grid row: the wrapper itself, the joined potvrda, orgJed and
		// jezik objects, and the single columns aktivna, aktivnaNaVU and the generic unit's
		// nazOrgJed.
		setFetchFields(new Object[]{
			potvrdaJezikVU,
			potvrdaJezikVU.potvrdaVU.potvrda,potvrdaJezikVU.potvrdaVU.orgJed,potvrdaJezikVU.jezik,
			potvrdaJezikVU.potvrdaVU.potvrda.aktivna,potvrdaJezikVU.potvrdaVU.aktivnaNaVU,
			potvrdaJezikVU.potvrdaVU.orgJed.genOrgJed.nazOrgJed
		});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "",4, this);
		this.addFormField(sifVUFF, potvrdaJezikVU.sifVU);
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog u\u010dili\u0161ta", "",15, this);
		this.addFormField(nazVUFF, potvrdaJezikVU.potvrdaVU.orgJed.nazOrgJed);
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","Naziv generi\u010dkog VU", "",20, this);
		this.addFormField(orgJedNazGenOrgJedFF, potvrdaJezikVU.potvrdaVU.orgJed.genOrgJed.nazOrgJed, false);
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "\u0160ifra potvrde", "", 3, this);
		this.addFormField(sifPotvrdaFF, potvrdaJezikVU.sifPotvrda);
		FormField nazPotvrdaFF = new TextFormField("F.nazPotvrda", "Naziv potvrde", "", 18, this);
		this.addFormField(nazPotvrdaFF, potvrdaJezikVU.potvrdaVU.potvrda.nazPotvrda);

		ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField potvrdaAktivnaFF;
		// With GUI version 1 the flag is a two-character text field. Otherwise it is a combo box
		// that stores D or N, shows Da or Ne with the accept or error icon, and starts at D.
		if(GUIApplicationContext.getGuiVersion()==1){
			potvrdaAktivnaFF = new TextFormField("F.potvrdaAktivna","Aktivna potvrda", "", 2, this);		
		}else{
			potvrdaAktivnaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.potvrdaAktivna","Aktivna potvrda", "", 3, new String[]{"D", "N"}, new String[]{"Da", "Ne"}, new Icon[]{yesIcon,noIcon},"D", false, false, this);
		}
		this.addFormField(potvrdaAktivnaFF, potvrdaJezikVU.potvrdaVU.potvrda.aktivna);	
		FormField aktivnaNaVUFF;
		if(GUIApplicationContext.getGuiVersion()==1){
			aktivnaNaVUFF = new TextFormField("F.aktivnaNaVU","Potvrda aktivna na VU", "", 2, this);
		}else{
			aktivnaNaVUFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaNaVU","Potvrda aktivna na VU","",3,new String[]{"D","N"},new String[]{"Da","Ne"},new Icon[]{yesIcon,noIcon},"D",false,false,this);
		}
		this.addFormField(aktivnaNaVUFF, potvrdaJezikVU.potvrdaVU.aktivnaNaVU);
		FormField oznJezikFF = new TextFormField("F.oznJezik","Oznaka jezika", "", 2, this);
		this.addFormField(oznJezikFF, potvrdaJezikVU.oznJezik);
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik","Naziv jezika", "", 30, this);
		this.addFormField(jezikNazJezikFF, potvrdaJezikVU.jezik.nazJezik);
	}
}
