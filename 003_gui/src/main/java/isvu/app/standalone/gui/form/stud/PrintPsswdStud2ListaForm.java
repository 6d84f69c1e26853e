/*
 * Lists PrintPsswdStud2 rows, captioned Godina, in a grid. Each row shows its enrolled-year code,
 * the institution code from the parent PrintPsswdStud1 row, and the study element (smjer) with its
 * level and type. setDefaultWrapper attaches the related rows and names the wrappers fetched
 * together, and setDefaultFormFields binds grid columns to them. Insert, update, delete and fetch
 * actions are refused by label, and the superclass decides all others.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.PrintPsswdStud2Wrapper;

public class PrintPsswdStud2ListaForm extends GridForm {
	
	protected PrintPsswdStud2Wrapper printPsswdStud2;

	public PrintPsswdStud2ListaForm(FormFrame frame) {
		// Without a title, the grid is built with a null title.
		this(frame, null);
	}
	
	public PrintPsswdStud2ListaForm(FormFrame frame, final String title) {
		// Wrapper setup must come before field binding, and setLongName needs the wrapper in
		// place.
		super(frame, title);
		setDefaultWrapper();
	    setDefaultFormFields();
		addToForm();
		
		printPsswdStud2.setLongName("Godina");
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec;
		
		rwec = new RowWrapperExpandConstraint();
		// Attaches the study element's level and type, its organisational unit, and the parent
		// PrintPsswdStud1 row, whose sifVU feeds the Šifra VU column.
		rwec.setAttachPattern("/printPsswdStud2/smjer/razStudij/vrStudij|" +
			"/printPsswdStud2/smjer/orgJed|" +
			"/printPsswdStud2/PrintPsswdStud1");

		setWrapper(printPsswdStud2 = new PrintPsswdStud2Wrapper(rwec));
		printPsswdStud2.setDefaultOrderBy();
 		// The fetch list holds the root wrapper plus the nested PrintPsswdStud1, smjer, razStudij
 		// and vrStudij wrappers, which are the rows the columns below read from.
 		setFetchFields(new Object[]{printPsswdStud2, printPsswdStud2.printPsswdStud1,  printPsswdStud2.smjer, 
				printPsswdStud2.smjer.razStudij ,printPsswdStud2.smjer.razStudij.vrStudij  });

	}
	
	public void setDefaultFormFields() {
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4,	this);
		// Only the enrolled-year code and the parent's institution code use the four-argument call
		// with false and true; the other columns use the two-argument call.
		addFormField(sifUpGodFF, printPsswdStud2.sifUpGod, false, true);
		
		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Šifra VU", "", 4,	this);
		addFormField(upisGodineSifVUFF, printPsswdStud2.printPsswdStud1.sifVU, false, true  );
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra elementa studija", "", 4, this);
		addFormField(sifSmjerFF, printPsswdStud2.sifSmjer);     
		sifSmjerFF.setUserDefinedReportLongName("Šifra smjera");
		
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer",	"Kratica elementa studija", "", 10, this);
		addFormField(smjerKratSmjerFF, printPsswdStud2.smjer.kratSmjer);





		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv elementa studija", "", 12, this);
		addFormField(smjerNazSmjerFF, printPsswdStud2.smjer.nazSmjer);    


		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, printPsswdStud2.smjer.sifTipSmjer );
		
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2,	this);
		addFormField(sifRazStudijFF, printPsswdStud2.smjer.sifRazStudij);

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10,	this);
		addFormField(nazRazStudijFF, printPsswdStud2.smjer.razStudij.nazRazStudij);
		
		
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10,	this);
		addFormField(nazVrStudijFF, printPsswdStud2.smjer.razStudij.vrStudij.nazVrStudij);
		
		
		
	}
	
	
	// Insert, update, delete and fetch are not allowed on this form
	protected boolean isActionPermittedMD(String action) {
		boolean isPermitted;
		// Labels are matched exactly, shortcut suffix included.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") ||
				action.equals("Obriši (F3)") || action.equals("Dohvati (F7)")) {
			isPermitted = false;
		} else {
			isPermitted = super.isActionPermittedMD(action);

		}
		return isPermitted;
	}

}
