/*
 * Builds a free-layout form for one study-group row, showing the study element's attributes
 * through the nested smjer wrapper and the group's name and comment through grupaStudij. The
 * constructor creates the wrapper before the fields, since every binding reads its members, and
 * calls addToForm last. Unlike the list forms, this one sets no attach pattern and no fetch list:
 * the wrapper comes from its no-argument constructor and is ordered by its own default.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudijGrupaStudijWrapper;

public class StudijGrupaStudijForm extends FreeForm {
    
    /**
     * Assigned in setDefaultWrapper; every binding in setDefaultFormFields dereferences it.
     */
    protected StudijGrupaStudijWrapper studijGrupaStudij;
    
    public StudijGrupaStudijForm(FormFrame frame) {
        super(frame);
        
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }
    
    public void setDefaultWrapper() {
	// The no-argument constructor is used, and the nested smjer, razStudij, vrStudij and
	// grupaStudij members bound below are reached through this instance.
	setWrapper(studijGrupaStudij = new StudijGrupaStudijWrapper());
	studijGrupaStudij.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        this.addFormField(sifVUFF, studijGrupaStudij.sifVU);
	// Called after a field to end the current row. sifRazStudij, nazRazStudij and nazVrStudij have
	// no call between them, so they stay on one row.
	simpleLayoutAddNewline();
	
	FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
        this.addFormField(smjerKratSmjerFF, studijGrupaStudij.smjer.kratSmjer);
	simpleLayoutAddNewline();

	FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
        this.addFormField(smjerSifTipSmjerFF, studijGrupaStudij.smjer.sifTipSmjer);
	simpleLayoutAddNewline();

	FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
        this.addFormField(sifRazStudijFF, studijGrupaStudij.smjer.sifRazStudij);
	// The two fields that follow have empty labels, so for each of these three fields the tooltip
	// is the text that names it.
	sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
	
	FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 8, this);
        this.addFormField(nazRazStudijFF, studijGrupaStudij.smjer.razStudij.nazRazStudij);
	nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

	FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 7, this);
        this.addFormField(nazVrStudijFF, studijGrupaStudij.smjer.razStudij.vrStudij.nazVrStudij);
	nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
	simpleLayoutAddNewline();

	
	FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
        this.addFormField(smjerNacinIzvedbeFF, studijGrupaStudij.smjer.nacinIzvedbe);
	simpleLayoutAddNewline();

	FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
        this.addFormField(smjerSifNadSmjerFF, studijGrupaStudij.smjer.sifNadSmjer);
	simpleLayoutAddNewline();

	FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
        this.addFormField(smjerOznElUstNastFF, studijGrupaStudij.smjer.oznElUstNast);
	simpleLayoutAddNewline();
	
	// Unlike most fields, this one passes a non-empty third argument, as does brElUpisPod below.
	FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
        this.addFormField(smjerTrajeElUstNastFF, studijGrupaStudij.smjer.trajeElUstNast);
	simpleLayoutAddNewline();
	
	FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuje podređenei element", 2, this);
        this.addFormField(smjerBrElUpisPodFF, studijGrupaStudij.smjer.brElUpisPod);
	simpleLayoutAddNewline();

	FormField smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
        this.addFormField(smjerSifStrucniNazivFF, studijGrupaStudij.smjer.sifStrucniNaziv);
	simpleLayoutAddNewline();

        // The stored codes are "2" and "1" rather than D and N. By index, "2" pairs with "Da" and
        // "1" with "Ne", so the default "1" shows "Ne".
        String[] val21 = new String[]{"2", "1"};
	String[] dispValDaNe = new String[]{"Da","Ne"};
	FormField smjerUpisParalelnogESSFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerUpisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 2, val21, dispValDaNe, "1", false, this);
        this.addFormField(smjerUpisParalelnogESSFF, studijGrupaStudij.smjer.upisParalelnogESS);
	simpleLayoutAddNewline();

	// No label is given, so the smjer name stands alone on its own row.
	FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
        this.addFormField(smjerNazSmjerFF, studijGrupaStudij.smjer.nazSmjer);
	simpleLayoutAddNewline();

	// sifSmjer is bound on the root wrapper, while the element attributes above come from its
	// smjer member.
	FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
        this.addFormField(sifSmjerFF, studijGrupaStudij.sifSmjer);
	simpleLayoutAddNewline();

	FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Od akademske godine", "", 4, this);
        this.addFormField(akGodinaOdFF, studijGrupaStudij.akGodinaOd);
	simpleLayoutAddNewline();

	FormField sifGrupaStudijFF = new TextFormField("F.sifGrupaStudij", "Šifra grupacije studija", "", 2, this);
        this.addFormField(sifGrupaStudijFF, studijGrupaStudij.sifGrupaStudij);
	simpleLayoutAddNewline();

	// The group name and comment come from the grupaStudij member, after the root's own
	// sifGrupaStudij field.
	FormField grupaStudijNazGrupaStudijFF = new TextFormField("F.grupaStudijNazGrupaStudij", "Naziv grupacije studija", "", 15, this);
        this.addFormField(grupaStudijNazGrupaStudijFF, studijGrupaStudij.grupaStudij.nazGrupaStudij);
	simpleLayoutAddNewline();

	FormField grupaStudijKomentarFF = new TextFormField("F.grupaStudijKomentar", "Komentar", "", 30, this);
        this.addFormField(grupaStudijKomentarFF, studijGrupaStudij.grupaStudij.komentar);
	simpleLayoutAddNewline();

    }
}
