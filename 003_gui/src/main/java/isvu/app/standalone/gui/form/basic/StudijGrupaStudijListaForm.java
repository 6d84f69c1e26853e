/*
 * Builds a grid form listing rows of a StudijGrupaStudijWrapper together with columns taken from
 * its joined smjer and grupaStudij wrappers. Both constructors end in the two-argument one, which
 * creates the wrapper, then binds text fields to its properties, then calls addToForm. The field
 * bindings read from the studijGrupaStudij field, so setDefaultWrapper must run before
 * setDefaultFormFields, or the property lookups throw a NullPointerException.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudijGrupaStudijWrapper;

public class StudijGrupaStudijListaForm extends GridForm {
	
	// row wrapper
	protected StudijGrupaStudijWrapper studijGrupaStudij;

	public StudijGrupaStudijListaForm(FormFrame frame) {
		// Delegates with a null title, so both constructors share one setup sequence.
		this(frame, null);
	}
	
	public StudijGrupaStudijListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The field is assigned inside the setWrapper call, so the form and this subclass hold the
		// same wrapper instance.
		setWrapper(studijGrupaStudij = new StudijGrupaStudijWrapper());
		// set default order by
		studijGrupaStudij.setDefaultOrderBy();
		// set fetch fields
		setFetchFields(new Object[] {studijGrupaStudij, studijGrupaStudij.grupaStudij, studijGrupaStudij.smjer });
	}
	
	public void setDefaultFormFields() {
		// sifVU
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		// The fields from sifVU through sifSmjer pass false, true; akGodinaOd, sifGrupaStudij and
		// the group name use the two-argument overload, and the comment field passes false, false.
		addFormField(sifVUFF, studijGrupaStudij.sifVU, false, true);
		
		// smjer kratica
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, studijGrupaStudij.smjer.kratSmjer, false, true);
		
		// smjer tip
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, studijGrupaStudij.smjer.sifTipSmjer, false, true);

		// smjer razina
		FormField smjerSifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(smjerSifRazStudijFF, studijGrupaStudij.smjer.sifRazStudij, false, true);
		
		// smjer nacinIzvedbe
		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, studijGrupaStudij.smjer.nacinIzvedbe, false, true);
		
		// smjer naziv
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
		// Unlike every other field here, this one passes an empty label.
		addFormField(smjerNazSmjerFF, studijGrupaStudij.smjer.nazSmjer, false, true);
		
		// sifSmjer
		FormField studijGrupaStudijFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
		addFormField(studijGrupaStudijFF, studijGrupaStudij.sifSmjer, false, true);
		
		// akGodOd
		FormField studijGrupaStudijAkGodFF = new TextFormField("F.akGodinaOd", "Od akademske godine", "", 4, this);
		addFormField(studijGrupaStudijAkGodFF, studijGrupaStudij.akGodinaOd);
		
		// sifGrupaStudij
		FormField studijGrupaStudijSifRagFF = new TextFormField("F.sifGrupaStudij", "Šifra grupacije studija", "", 2, this);
		addFormField(studijGrupaStudijSifRagFF, studijGrupaStudij.sifGrupaStudij);
		
		// naziv grupacije studija
		FormField studijGrupaStudijKomentarFF = new TextFormField("F.grupaStudijNazGrupaStudij", "Naziv grupacije studija", "", 15, this);
		addFormField(studijGrupaStudijKomentarFF, studijGrupaStudij.grupaStudij.nazGrupaStudij);
		
		// komentar
		FormField studijGrupaStudijKomentarLFF = new TextFormField("F.grupaStudijKomentar", "Komentar", "", 30, this);
		addFormField(studijGrupaStudijKomentarLFF, studijGrupaStudij.grupaStudij.komentar, false, false);
	}

}
