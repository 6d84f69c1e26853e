/*
 * Builds a grid listing of SvrhaPotvrdeVU rows, each joined through potvrdaVU to potvrda and to
 * orgJed with its genOrgJed, and also joined to svrhaPotvrde. The constructor runs three steps in
 * a fixed order: setDefaultWrapper creates the wrapper and its fetch list, setDefaultFormFields
 * binds one column per field to wrapper members, and addToForm comes last. The wrapper field is
 * the state the two setup methods share. Three of the columns change with the GUI version reported
 * by GUIApplicationContext.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SvrhaPotvrdeVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SvrhaPotvrdeVUListaForm extends GridForm {
	/**
	 * Assigned only in setDefaultWrapper. setDefaultFormFields reads its nested members, so it
	 * must be non-null before any field is built.
	 */
	protected SvrhaPotvrdeVUWrapper svrhaPotvrdeVU;
	public SvrhaPotvrdeVUListaForm(FormFrame frame) {
		super(frame);
		// The wrapper has to exist before the fields, because each addFormField call reads a
		// member of svrhaPotvrdeVU. Swapping these calls, or overriding setDefaultWrapper without
		// assigning the field, ends in a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three slash paths joined by '|' name the nested objects to attach: potvrda and
		// orgJed/genOrgJed under potvrdaVU, plus svrhaPotvrde. Every nested member the fields
		// below bind to lies on one of these paths.
		rwec.setAttachPattern("/svrhaPotvrdeVU/potvrdaVU/potvrda|/svrhaPotvrdeVU/potvrdaVU/orgJed/genOrgJed|/svrhaPotvrdeVU/svrhaPotvrde");
		setWrapper(svrhaPotvrdeVU = new SvrhaPotvrdeVUWrapper(rwec));
		svrhaPotvrdeVU.setDefaultOrderBy();
		// The fetch list mixes whole wrappers with one single member, genOrgJed.nazOrgJed, which
		// is the only column taken from genOrgJed.
		setFetchFields(new Object[]{
			svrhaPotvrdeVU, svrhaPotvrdeVU.potvrdaVU, svrhaPotvrdeVU.potvrdaVU.potvrda, svrhaPotvrdeVU.svrhaPotvrde, 
			svrhaPotvrdeVU.potvrdaVU.orgJed, svrhaPotvrdeVU.potvrdaVU.orgJed.genOrgJed.nazOrgJed
		});
	}
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, svrhaPotvrdeVU.sifVU);
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 35, this);
		addFormField(nazVUFF, svrhaPotvrdeVU.potvrdaVU.orgJed.nazOrgJed);
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF, svrhaPotvrdeVU.potvrdaVU.orgJed.genOrgJed.nazOrgJed);
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Šifra potvrde", "", 3, this);
		addFormField(sifPotvrdaFF, svrhaPotvrdeVU.sifPotvrda);
		FormField nazPotvrdaFF = new TextFormField("F.nazPotvrda", "Naziv potvrde", "", 20, this);
		addFormField(nazPotvrdaFF, svrhaPotvrdeVU.potvrdaVU.potvrda.nazPotvrda);
		FormField potvrdaAktivnaFF;
		// Both icons are loaded once and shared by the three yes/no combo boxes below. They are
		// used only in the branches where the GUI version is not 1.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// On GUI version 1 this flag is a plain text field. Any other version gets a combo box
		// with codes "D" and "N", shown as "Da" and "Ne" with the matching icon. The same choice
		// repeats for the two flags that follow.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			potvrdaAktivnaFF = new TextFormField("F.potvrdaAktivna", "Aktivna potvrda", "", 2, this);
		} else {
			potvrdaAktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.potvrdaAktivna", "Aktivna potvrda", "",
					3, new String[]{"D", "N"}, new String[]{"Da", "Ne"},
					new Icon[]{yesIcon, noIcon}, "D", false, false,
					this);
		}
		addFormField(potvrdaAktivnaFF, svrhaPotvrdeVU.potvrdaVU.potvrda.aktivna);
		FormField aktivnaNaVUFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			aktivnaNaVUFF = new TextFormField("F.aktivnaNaVU", "Potvrda aktivna na VU", "", 2, this);
		} else {
			aktivnaNaVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.aktivnaNaVU", "Potvrda aktivna na VU", "",
					3, new String[]{"D", "N"}, new String[]{"Da", "Ne"},
					new Icon[]{yesIcon, noIcon}, "D", false, false,
					this);
		}
		addFormField(aktivnaNaVUFF, svrhaPotvrdeVU.potvrdaVU.aktivnaNaVU);
		FormField sifSvrhaPotvrdeFF = new TextFormField("F.sifSvrhaPotvrde", "Šifra svrhe potvrde", "", 4, this);
		addFormField(sifSvrhaPotvrdeFF, svrhaPotvrdeVU.sifSvrhaPotvrde);
		FormField svrhaPotvrdeNazSvrhaPotvrdeFF = new TextFormField("F.svrhaPotvrdeNazSvrhaPotvrde", "Naziv svrhe potvrde", "", 30, this);
		addFormField(svrhaPotvrdeNazSvrhaPotvrdeFF, svrhaPotvrdeVU.svrhaPotvrde.nazSvrhaPotvrde);
		FormField svrhaPotvrdeAktivnaFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			svrhaPotvrdeAktivnaFF = new TextFormField("F.svrhaPotvrdeAktivna", "Aktivna svrha potvrde", "", 2, this);
		} else {
			svrhaPotvrdeAktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.svrhaPotvrdeAktivna", "Aktivna svrha potvrde", "",
					3, new String[]{"D", "N"}, new String[]{"Da", "Ne"},
					new Icon[]{yesIcon, noIcon}, "D", false, false,
					this);
		}
		addFormField(svrhaPotvrdeAktivnaFF, svrhaPotvrdeVU.svrhaPotvrde.aktivna);
		FormField dozvBrojFF = new TextFormField("F.dozvBroj", "Dozvoljeni broj izdanih potvrda", "", 3, this);
		addFormField(dozvBrojFF, svrhaPotvrdeVU.dozvBroj);
	}
}
