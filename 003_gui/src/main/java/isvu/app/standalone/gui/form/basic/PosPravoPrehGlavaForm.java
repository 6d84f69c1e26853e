/*
 * Defines a free-layout form for a PosPravoPrehGlavaWrapper record, laid out in rows. The
 * institution code and name come first, then the academic year, then the sifVrPosPravoPreh code
 * and name. setDefaultWrapper builds the wrapper with an expand constraint and default ordering.
 * Only then does setDefaultFormFields bind fields through it and its nested orgJed and
 * vrPosPravoPreh wrappers, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PosPravoPrehGlavaWrapper;

public class PosPravoPrehGlavaForm extends FreeForm {

	
	protected PosPravoPrehGlavaWrapper posPravoPrehGlava;
	
	public PosPravoPrehGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two paths joined by "|", one for each nested wrapper whose name field is bound below.
		rwec.setDetachPattern("/posPravoPrehGlava/orgJed/*|/posPravoPrehGlava/vrPosPravoPreh/*");
		setWrapper(posPravoPrehGlava = new PosPravoPrehGlavaWrapper(rwec));
		posPravoPrehGlava.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, posPravoPrehGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		// The empty label lets the code field's label head the pair, while the tool tips tell code
		// from name.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
		addFormField(orgJedNazOrgJedFF, posPravoPrehGlava.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, posPravoPrehGlava.akGodina);

		simpleLayoutAddNewline();

		FormField sifVrPosPravoPrehFF = new TextFormField("F.sifVrPosPravoPreh", "Posebno pravo na prehranu", "", 4,
				this);

		addFormField(sifVrPosPravoPrehFF, posPravoPrehGlava.sifVrPosPravoPreh);
		sifVrPosPravoPrehFF.setDefaultToolTip("Šifra");

		FormField vrPosPravoPrehNazVrPosPravoPrehFF = new TextFormField("F.vrPosPravoPrehNazVrPosPravoPreh", "", "", 25,
				this);
		addFormField(vrPosPravoPrehNazVrPosPravoPrehFF, posPravoPrehGlava.vrPosPravoPreh.nazVrPosPravoPreh);
		vrPosPravoPrehNazVrPosPravoPrehFF.setDefaultToolTip("Naziv");
	}
	
}
