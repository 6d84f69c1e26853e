/*
 * A list grid over the exceptionally successful student records. The constructor builds the
 * wrapper first, with a constraint that joins in the institution, student and study-level rows. It
 * then binds text and catalog combo fields to columns of the root row and of those joined rows,
 * and finally calls addToForm. setDefaultFormFields reads the nested wrapper fields, so it depends
 * on setDefaultWrapper having run first.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.IznimnoUspjesanStudentPPUWrapper;

public class IznimnoUspjesanStudentPPUListaForm extends GridForm {

	protected IznimnoUspjesanStudentPPUWrapper iznimnoUspjesanStudentPPU;

	public IznimnoUspjesanStudentPPUListaForm(FormFrame frame) {
		super(frame);
		
		// The wrapper has to exist before the fields are built, because setDefaultFormFields
		// dereferences iznimnoUspjesanStudentPPU and its nested members; swapping these calls
		// would give a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec =  new RowWrapperExpandConstraint();
		// The pattern has three paths separated by "|", naming the nested rows to expand: orgJed
		// and stud under studVU, plus dugiRazStudij. The fields below read nazOrgJed, OIB,
		// imeStud, prezStud and the study-level columns from exactly these rows.
		rwec.setAttachPattern("/iznimnoUspjesanStudentPPU/studStudijVUPPU/studVU/orgJed|/iznimnoUspjesanStudentPPU/studStudijVUPPU/studVU/stud|/iznimnoUspjesanStudentPPU/studStudijVUPPU/dugiRazStudij");
		// The assignment inside the call keeps the protected field and the form's wrapper as the
		// same object, so later field bindings refer to the rows the form fetches.
		setWrapper(iznimnoUspjesanStudentPPU = new IznimnoUspjesanStudentPPUWrapper(rwec));
		iznimnoUspjesanStudentPPU.setDefaultOrderBy();
		
		// The list has three entries: the root wrapper and the attached stud and orgJed rows.
		setFetchFields(new Object[] {
				iznimnoUspjesanStudentPPU,
				iznimnoUspjesanStudentPPU.studStudijVUPPU.studVU.stud,
				iznimnoUspjesanStudentPPU.studStudijVUPPU.studVU.orgJed,
				});
	}
	
	public void setDefaultFormFields() {
		// The institution code is bound to the root row's own sifVU, while its name on the next
		// field comes from the joined orgJed row.
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this );
		addFormField(sifVUFF, iznimnoUspjesanStudentPPU.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 35, this );
		addFormField(nazVUFF, iznimnoUspjesanStudentPPU.studStudijVUPPU.studVU.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this );
		addFormField(JMBAGFF, iznimnoUspjesanStudentPPU.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");
		
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this );
		addFormField(oibFF, iznimnoUspjesanStudentPPU.studStudijVUPPU.studVU.stud.OIB);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this );
		addFormField(imeStudFF, iznimnoUspjesanStudentPPU.studStudijVUPPU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 20, this );
		addFormField(prezStudFF, iznimnoUspjesanStudentPPU.studStudijVUPPU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		FormField rbrStudijPPUFF = new TextFormField("F.rbrStudijPPU", "Redni broj studija", "", 7, this );
		addFormField(rbrStudijPPUFF, iznimnoUspjesanStudentPPU.rbrStudijPPU);
		rbrStudijPPUFF.setDefaultToolTip("Redni broj studija");
		
        // The combo is filled from the study-level catalog, storing sifRazStudij and showing
        // dugiNazivRazStudij, with entries sorted ascending by the code. The selected code is
        // written to the root row's sifRazStudij on the following line.
        ComboBoxFormField sifRazStudijPPUFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifRazStudij", "Razina studija", "", 20, iznimnoUspjesanStudentPPU.studStudijVUPPU.dugiRazStudij.sifRazStudij, iznimnoUspjesanStudentPPU.studStudijVUPPU.dugiRazStudij.dugiNazivRazStudij, false, true, new WrapperField[] {iznimnoUspjesanStudentPPU.studStudijVUPPU.dugiRazStudij.sifRazStudij}, new String[] {"ASC"}, null, this);
        addFormField(sifRazStudijPPUFF, iznimnoUspjesanStudentPPU.sifRazStudij);
       	
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this );
		addFormField(akGodinaFF, iznimnoUspjesanStudentPPU.akGodina);

    }
}
