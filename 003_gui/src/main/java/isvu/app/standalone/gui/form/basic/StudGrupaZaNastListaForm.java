/*
 * Builds a grid listing of student-group-for-teaching rows, where each row also carries details of
 * the student's enrolment at a higher-education institution. The constructor runs three steps in a
 * fixed order. setDefaultWrapper creates and registers the wrapper with its studVU expansion, its
 * ordering and its fetch list. setDefaultFormFields then binds one text field per column.
 * addToForm comes last. setDefaultWrapper must run first because every binding reads a member of
 * the wrapper that it assigns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudGrupaZaNastWrapper;

public class StudGrupaZaNastListaForm extends GridForm {

	/**
	 * Stays null until setDefaultWrapper assigns it, and every addFormField call reads it, so
	 * calling setDefaultFormFields first would throw a NullPointerException at the first binding.
	 */
	protected StudGrupaZaNastWrapper studGrupaZaNast;

	public StudGrupaZaNastListaForm(FormFrame frame) {
		super(frame);
		// These are public methods called from the constructor, so a subclass that overrides them
		// runs its version before the subclass's own field initializers have run.
		setDefaultWrapper();setDefaultFormFields();addToForm();
	}

	public void setDefaultWrapper() {
	// The attach pattern names the studVU part under this wrapper's path, and the wrapper is built
	// with it. The studVU columns bound later, from rbrMatKnj through potpunoUISVU, are reached
	// through this expansion.
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	rwec.setAttachPattern("/studGrupaZaNast/studVU");
	studGrupaZaNast = new StudGrupaZaNastWrapper(rwec);
	// The wrapper is registered with the form before its default order is applied, and both steps
	// happen before the fetch list is set.
	setWrapper(studGrupaZaNast);
	studGrupaZaNast.setDefaultOrderBy();
	// The fetch list matches the attach pattern: it holds the wrapper itself plus its expanded
	// studVU part.
	setFetchFields(new Object[]{studGrupaZaNast,studGrupaZaNast.studVU});		}

	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField( 
				"F.JMBAG",
				"JMBAG",
				"",
				7,
				this
			);
		// The first two bindings use the wrapper's own columns. The eleven studVU bindings that
		// follow come through the expansion.
		addFormField(JMBAGFF,studGrupaZaNast.JMBAG);
		FormField sifVUFF = new TextFormField( 
				"F.sifVU",
				"Visoko učilište",
				"",
				4,
				this
			);
		addFormField(sifVUFF,studGrupaZaNast.sifVU);
		FormField studVURbrMatKnjFF = new TextFormField( 
				"F.studVURbrMatKnj",
				"Redni broj u matičnoj knjizi",
				"",
				4,
				this
			);
		addFormField(studVURbrMatKnjFF,studGrupaZaNast.studVU.rbrMatKnj);
		FormField studVUDatUpisFF = new TextFormField( 
				"F.studVUDatUpis",
				"Datum upisa na visoko učilište",
				"",
				7,
				this
			);
		addFormField(studVUDatUpisFF,studGrupaZaNast.studVU.datUpis);
		FormField studVUOznDijasporaFF = new TextFormField( 
				"F.studVUOznDijaspora",
				"Student iz dijaspore",
				"",
				2,
				this
			);
		addFormField(studVUOznDijasporaFF,studGrupaZaNast.studVU.oznDijaspora);
		FormField studVUDatIspisFF = new TextFormField( 
				"F.studVUDatIspis",
				"Datum ispisa",
				"",
				7,
				this
			);
		addFormField(studVUDatIspisFF,studGrupaZaNast.studVU.datIspis);
		FormField studVUDatPodDokFF = new TextFormField( 
				"F.studVUDatPodDok",
				"Datum podizanja dokumenata",
				"",
				7,
				this
			);
		addFormField(studVUDatPodDokFF,studGrupaZaNast.studVU.datPodDok);
		FormField studVUBrKopIndexFF = new TextFormField( 
				"F.studVUBrKopIndex",
				"Broj kopija indexa",
				"",
				2,
				this
			);
		addFormField(studVUBrKopIndexFF,studGrupaZaNast.studVU.brKopIndex);
		FormField studVUEMailStudFF = new TextFormField( 
				"F.studVUEMailStud",
				"E-mail",
				"",
				22,
				this
			);
		addFormField(studVUEMailStudFF,studGrupaZaNast.studVU.eMailStud);
		FormField studVUMbrStudStariFF = new TextFormField( 
				"F.studVUMbrStudStari",
				"Lokalni matični broj",
				"",
				12,
				this
			);
		addFormField(studVUMbrStudStariFF,studGrupaZaNast.studVU.mbrStudStari);
		FormField studVUSifRazlPrestPravaFF = new TextFormField( 
				"F.studVUSifRazlPrestPrava",
				"Razlog prestanka prava",
				"",
				2,
				this
			);
		addFormField(studVUSifRazlPrestPravaFF,studGrupaZaNast.studVU.sifRazlPrestPrava);
		FormField studVUPotpunoUISVUFF = new TextFormField( 
				"F.studVUPotpunoUISVU",
				"Potpuno u ISVU",
				"",
				2,
				this
			);
		addFormField(studVUPotpunoUISVUFF,studGrupaZaNast.studVU.potpunoUISVU);
		FormField sifPredFF = new TextFormField( 
				"F.sifPred",
				"Predmet",
				"",
				4,
				this
			);
		// From here to the end, the bindings return to the wrapper's own columns: subject,
		// execution number, component number, year, teaching element, kind of teaching and group.
		addFormField(sifPredFF,studGrupaZaNast.sifPred);
		FormField rbrIzvedbaFF = new TextFormField( 
				"F.rbrIzvedba",
				"Redni broj izvedbe",
				"",
				2,
				this
			);
		addFormField(rbrIzvedbaFF,studGrupaZaNast.rbrIzvedba);
		FormField rbrKompIzvPredFF = new TextFormField( 
				"F.rbrKompIzvPred",
				"Redni broj komponente",
				"",
				2,
				this
			);
		addFormField(rbrKompIzvPredFF,studGrupaZaNast.rbrKompIzvPred);
		FormField akGodinaFF = new TextFormField( 
				"F.akGodina",
				"Akademska godina",
				"",
				4,
				this
			);
		addFormField(akGodinaFF,studGrupaZaNast.akGodina);
		FormField rbrElUstNastFF = new TextFormField( 
				"F.rbrElUstNast",
				"Rbr. elementa ustroja nastave",
				"",
				1,
				this
			);
		addFormField(rbrElUstNastFF,studGrupaZaNast.rbrElUstNast);
		FormField oznVrNastFF = new TextFormField( 
				"F.oznVrNast",
				"Vrsta nastave",
				"",
				4,
				this
			);
		addFormField(oznVrNastFF,studGrupaZaNast.oznVrNast);
		FormField oznGrupaFF = new TextFormField( 
				"F.oznGrupa",
				"Grupa",
				"",
				4,
				this
			);
		addFormField(oznGrupaFF,studGrupaZaNast.oznGrupa);
		}

}
