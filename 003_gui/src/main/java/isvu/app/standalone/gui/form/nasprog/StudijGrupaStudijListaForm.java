/*
 * Grid of study groups linked to study structure elements, shown as the detail of a master
 * FreeForm. The wrapper leaves out the element's institution, professional title and
 * parent-element subtrees. The fetch fields load the group, the element, its level and its study
 * type with each row. The flags passed to addFormField differ per column, and editing is allowed
 * only for some elements, according to the master's fields.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudijGrupaStudijWrapper;

public class StudijGrupaStudijListaForm extends GridForm {
	protected StudijGrupaStudijWrapper studijGrupaStudij;

	public StudijGrupaStudijListaForm(FormFrame frame) {
		// Delegates with a null title to the full constructor.
		this(frame, null);
	}
	
	public StudijGrupaStudijListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Unlike the attach patterns in the sibling forms, this detach pattern removes whole
		// subtrees under the element, so those relations are not loaded.
		rwec.setDetachPattern("/studijGrupaStudij/smjer/orgJed/*|/studijGrupaStudij/smjer/strucniNaziv/*|/studijGrupaStudij/smjer/nadSmjer/*");
		setWrapper(studijGrupaStudij = new StudijGrupaStudijWrapper(rwec));
		studijGrupaStudij.setDefaultOrderBy();
		// The element's level and study type are fetched along with the element, although the
		// columns bound below reach only the group and element fields.
		setFetchFields(new Object[] {
				studijGrupaStudij, 
				studijGrupaStudij.grupaStudij,
				studijGrupaStudij.smjer,
				studijGrupaStudij.smjer.razStudij,
		        studijGrupaStudij.smjer.razStudij.vrStudij
				});
	}
	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		// The element and institution columns all pass false,true, the year and group code pass
		// true,true, the group name passes true,false, and the comment passes false,false.
		addFormField(sifVUFF, studijGrupaStudij.sifVU, false, true);
	    
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, studijGrupaStudij.smjer.kratSmjer, false, true);
		
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, studijGrupaStudij.smjer.sifTipSmjer, false, true);
		
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, studijGrupaStudij.smjer.sifRazStudij, false, true);
		
		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, studijGrupaStudij.smjer.nacinIzvedbe, false, true);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv elementa strukture studija", "", 30, this);
		addFormField(smjerNazSmjerFF, studijGrupaStudij.smjer.nazSmjer, false,true);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra elementa strukture studija", "", 4, this);
		addFormField(sifSmjerFF, studijGrupaStudij.sifSmjer, false, true);
		
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Akademska godina početka primjene", "", 4, this);
		addFormField(akGodinaOdFF, studijGrupaStudij.akGodinaOd, true, true);
		
		FormField sifGrupaStudijFF = new TextFormField("F.sifGrupaStudij", "Šifra grupacije studija", "", 2, this);
		addFormField(sifGrupaStudijFF, studijGrupaStudij.sifGrupaStudij, true, true);
		
		FormField grupaStudijNazGrupaStudijFF = new TextFormField("F.grupaStudijNazGrupaStudij", "Naziv grupacije studija", "", 15, this);
		addFormField(grupaStudijNazGrupaStudijFF, studijGrupaStudij.grupaStudij.nazGrupaStudij, true, false);
		
		FormField grupaStudijKomentarFF = new TextFormField("F.grupaStudijKomentar", "Komentar", "", 30, this);
		addFormField(grupaStudijKomentarFF, studijGrupaStudij.grupaStudij.komentar, false, false);
	}
		
    @Override
    protected boolean isActionPermittedMD(String action) {
    	// The master must be a FreeForm that has F.sifTipSmjer and F.sifNadSmjer fields, because
    	// both are read whenever "Izmijeni (F9)" is checked.
    	FreeForm smjer = (FreeForm)getMasterForm();
    	// Update is refused unless the type is 1 and the parent element is null. For example, type
    	// 2 is refused, and type 1 with a parent set is refused. Type 1 with no parent, and every
    	// other action, go to the superclass.
    	if (action.equals("Izmijeni (F9)") && (smjer.getFormField("F.sifTipSmjer").getWrapperField().getIntValue() != 1 || !smjer.getFormField("F.sifNadSmjer").getWrapperField().isNull()) ) return false;
    	return super.isActionPermittedMD(action);
    }
}
