/*
 * A grid that lists the same tuition-fee header rows with the same wrapper and sort order as the
 * single-row form, one row per institution, year and programme. The constructor first builds the
 * wrapper, then binds each grid column to a wrapper or joined column and adds the form. The flag
 * copied from Globals.g_prijeEura decides how the currency column is added.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.SkolarinaVUGlavaWrapper;

public class SkolarinaVUGlavaListaForm extends GridForm {
	protected SkolarinaVUGlavaWrapper	skolarinaVUGlava;
	
	/**
	 * Copied once from Globals in the constructor and read only when the currency column is added.
	 */
	boolean prijeEura = false;

	public SkolarinaVUGlavaListaForm(FormFrame frame) {
		super(frame);

		prijeEura = Globals.g_prijeEura;
		
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the institution itself is attached here, not its generic institution, because the
		// grid shows no generic name.
		rwec.setAttachPattern("/skolarinaVUGlava/orgJed|/skolarinaVUGlava/smjer/razStudij/vrStudij");

		setWrapper(skolarinaVUGlava = new SkolarinaVUGlavaWrapper(rwec));
		wrapper.setOrderBy(new WrapperField[] { skolarinaVUGlava.sifVU, skolarinaVUGlava.akGodina, skolarinaVUGlava.sifSmjer }, new String[] { "ASC", "DESC", "ASC" });
		// The fetch list covers the wrapper's own columns plus every joined name the grid
		// displays; a joined column that is bound below but left out here would have nothing
		// fetched for it.
		setFetchFields(new Object[] {
			skolarinaVUGlava,
			skolarinaVUGlava.orgJed.nazOrgJed,
			skolarinaVUGlava.smjer.nazSmjer, 
			skolarinaVUGlava.smjer.nacinIzvedbe, 
			skolarinaVUGlava.smjer.sifRazStudij, 
			skolarinaVUGlava.smjer.razStudij.nazRazStudij, 
			skolarinaVUGlava.smjer.razStudij.vrStudij.nazVrStudij });
	}
	

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilište","", 4 ,this);
		addFormField(sifVUFF, skolarinaVUGlava.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU","Naziv visokog uilišta","", 20 ,this);
		addFormField(nazVUFF, skolarinaVUGlava.orgJed.nazOrgJed);
	
		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","", 4 ,this);
		addFormField(akGodinaFF, skolarinaVUGlava.akGodina);
	
		FormField oznValutaAkGodinaFF = new TextFormField("F.oznValutaAkGodina","Valuta školarine","", 3 ,this);
		// The currency column is added with both !prijeEura and prijeEura, so its two flags are
		// always opposite and flip together with the pre-euro mode.
		addFormField(oznValutaAkGodinaFF, skolarinaVUGlava.oznValutaAkGodina, !prijeEura, prijeEura );		
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer","Šifra studija","", 4, this);
		addFormField(sifSmjerFF, skolarinaVUGlava.sifSmjer);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv studija","", 20, this);
		addFormField(smjerNazSmjerFF, skolarinaVUGlava.smjer.nazSmjer);
		
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij","Šifra razine studija","", 5, this);
		addFormField(sifRazStudijFF, skolarinaVUGlava.smjer.sifRazStudij);
		
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija","", 20, this);
		addFormField(nazRazStudijFF, skolarinaVUGlava.smjer.razStudij.nazRazStudij);
		
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Naziv vrste studija","", 7, this);
		addFormField(nazVrStudijFF, skolarinaVUGlava.smjer.razStudij.vrStudij.nazVrStudij);
		
		// The same four codes and labels as in the single-row form, matched by index, with R as
		// the default.
		String[] valNacinIzvedbe = { "R", "I", "Z", "C" };
		String[] dispValNacinIzvedbe = { "Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje" };
		
		FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.nacinIzvedbe", "Način izvedbe","", 15, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
		addFormField(nacinIzvedbeFF, skolarinaVUGlava.smjer.nacinIzvedbe);	
	}
}
