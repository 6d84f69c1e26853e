/*
 * Shows one student's group entry as a free form with one field per row. Some fields are values of
 * the entry itself: student number, institution, course, offering, component, year, element
 * number, teaching type and group. Others are read through its studVU link, such as enrolment
 * number, enrolment and withdrawal dates and e-mail. The constructor builds the wrapper first
 * because every binding reads studGrupaZaNast, then binds the fields, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudGrupaZaNastWrapper;

public class StudGrupaZaNastForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper. Its studVU member supplies ten of the nineteen fields below.
	 */
	protected StudGrupaZaNastWrapper studGrupaZaNast;

	/**
	 * Creates a form for displaying and editing StudGrupaZaNast entities.
	 * 
	 * @param frame  parent frame
	 */
	public StudGrupaZaNastForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Sets the default wrapper used by the associated StudGrupaZaNast entity,
	 * attaching the studVU relation.
	 */
	@Override
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Unlike the forms that attach only their root path, this one goes one level down to
		// studVU, the only link the fields below read from.
		rwec.setAttachPattern("/studGrupaZaNast/studVU");
		studGrupaZaNast = new StudGrupaZaNastWrapper(rwec);
		setWrapper(studGrupaZaNast);
		studGrupaZaNast.setDefaultOrderBy();
	}

	/**
	 * Sets default form fields for StudGrupaZaNast entity.
	 */
	@Override
	public void setDefaultFormFields() {
		// JMBAG and sifVU come from the entry's own row and are placed ahead of the linked
		// enrolment fields.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, studGrupaZaNast.JMBAG);
		simpleLayoutAddNewline();
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studGrupaZaNast.sifVU);
		simpleLayoutAddNewline();
		// The ten studVU fields run from here to potpunoUISVU. Because they are placed among the
		// entry's key fields, the course, offering, component, year, element, type and group
		// appear only after them.
		FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
		addFormField(studVURbrMatKnjFF, studGrupaZaNast.studVU.rbrMatKnj);
		simpleLayoutAddNewline();
		FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
		addFormField(studVUDatUpisFF, studGrupaZaNast.studVU.datUpis);
		simpleLayoutAddNewline();
		FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
		addFormField(studVUOznDijasporaFF, studGrupaZaNast.studVU.oznDijaspora);
		simpleLayoutAddNewline();
		FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
		addFormField(studVUDatIspisFF, studGrupaZaNast.studVU.datIspis);
		simpleLayoutAddNewline();
		FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
		addFormField(studVUDatPodDokFF, studGrupaZaNast.studVU.datPodDok);
		simpleLayoutAddNewline();
		FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
		addFormField(studVUBrKopIndexFF, studGrupaZaNast.studVU.brKopIndex);
		simpleLayoutAddNewline();
		FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 22, this);
		addFormField(studVUEMailStudFF, studGrupaZaNast.studVU.eMailStud);
		simpleLayoutAddNewline();
		FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 12, this);
		addFormField(studVUMbrStudStariFF, studGrupaZaNast.studVU.mbrStudStari);
		simpleLayoutAddNewline();
		FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
		addFormField(studVUSifRazlPrestPravaFF, studGrupaZaNast.studVU.sifRazlPrestPrava);
		simpleLayoutAddNewline();
		FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
		addFormField(studVUPotpunoUISVUFF, studGrupaZaNast.studVU.potpunoUISVU);
		simpleLayoutAddNewline();
		// From here on, fields read the entry's own row again, each on its own row.
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, studGrupaZaNast.sifPred);
		simpleLayoutAddNewline();
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Redni broj izvedbe", "", 2, this);
		addFormField(rbrIzvedbaFF, studGrupaZaNast.rbrIzvedba);
		simpleLayoutAddNewline();
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Redni broj komponente", "", 2, this);
		addFormField(rbrKompIzvPredFF, studGrupaZaNast.rbrKompIzvPred);
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, studGrupaZaNast.akGodina);
		simpleLayoutAddNewline();
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. elementa ustroja nastave", "", 1, this);
		addFormField(rbrElUstNastFF, studGrupaZaNast.rbrElUstNast);
		simpleLayoutAddNewline();
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, studGrupaZaNast.oznVrNast);
		simpleLayoutAddNewline();
		// The group field comes last and, like every other field, is followed by a newline.
		FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 4, this);
		addFormField(oznGrupaFF, studGrupaZaNast.oznGrupa);
		simpleLayoutAddNewline();
	}

}
