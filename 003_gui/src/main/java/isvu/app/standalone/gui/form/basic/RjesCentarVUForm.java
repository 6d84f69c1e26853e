/*
 * Builds a single-record form over a RjesCentarVUWrapper. The constructor creates the wrapper,
 * binds one text field to each shown wrapper member, then calls addToForm. The fields read members
 * of the record itself and of three objects nested in it: upisGodine, stariCentarVU and
 * noviCentarVU. The wrapper held in rjesCentarVU is the state both overridden methods share, so it
 * has to exist before any field is bound to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RjesCentarVUWrapper;

/**
 * RjesCentarVUForm klasa u form/basic prikazuje podatke klase
 * <a href=../../../../isvu/db/wrapper/basic/RjesCentarVUWrapper.html>RjesCentarVUWrapper</a>
 *
 * @see FreeForm
 */
public class RjesCentarVUForm extends FreeForm 
{
	/**
	 * Stays null until setDefaultWrapper assigns it, and setDefaultFormFields reads it and its
	 * nested objects.
	 */
	protected RjesCentarVUWrapper rjesCentarVU;
	
	public RjesCentarVUForm(FormFrame frame)
	{
		super(frame);
			
		// The order of these three calls is required. setDefaultFormFields dereferences
		// rjesCentarVU, which only setDefaultWrapper assigns, so swapping the first two calls
		// would throw a NullPointerException. addToForm comes last, after every field has been
		// registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper()
	{
		// The assignment sits inside the setWrapper argument, so the form and this subclass share
		// one wrapper instance. setDefaultOrderBy is then applied to that same object.
		setWrapper(rjesCentarVU = new RjesCentarVUWrapper());
		rjesCentarVU.setDefaultOrderBy();
	}
	
	@Override
	public void setDefaultFormFields()
	{		
		// Each TextFormField gets an "F."-prefixed identifier, a label, a third string, a number
		// and this form as its owner. addFormField then pairs the field with the wrapper member it
		// shows. Every pair is followed by simpleLayoutAddNewline, so a new field needs all three
		// calls, placed where the field should appear.
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Upisni list6", "", 4, this);
		addFormField(sifUpGodFF, rjesCentarVU.sifUpGod);
		simpleLayoutAddNewline();
		FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG", "Student", "", 7, this);
		addFormField(upisGodineJMBAGFF, rjesCentarVU.upisGodine.JMBAG);
		simpleLayoutAddNewline();
		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this);
		addFormField(upisGodineSifVUFF, rjesCentarVU.upisGodine.sifVU);
		simpleLayoutAddNewline();
		FormField upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina", "Akademska godina", "", 4, this);
		addFormField(upisGodineAkGodinaFF, rjesCentarVU.upisGodine.akGodina);
		simpleLayoutAddNewline();
		FormField upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2, this);
		addFormField(upisGodineNastGodinaFF, rjesCentarVU.upisGodine.nastGodina);
		simpleLayoutAddNewline();
		FormField upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(upisGodineSifTemeljFinFF, rjesCentarVU.upisGodine.sifTemeljFin);
		simpleLayoutAddNewline();
		FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU", "Centar visokog učilišta", "", 3, this);
		addFormField(upisGodineOznCentarVUFF, rjesCentarVU.upisGodine.oznCentarVU);
		simpleLayoutAddNewline();
		FormField upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij", "Paralelni studij", "", 2, this);
		addFormField(upisGodineParalelniStudijFF, rjesCentarVU.upisGodine.paralelniStudij);
		simpleLayoutAddNewline();
		FormField upisGodineSifIndUpisFF = new TextFormField("F.upisGodineSifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(upisGodineSifIndUpisFF, rjesCentarVU.upisGodine.sifIndUpis);
		simpleLayoutAddNewline();
		FormField upisGodineNacinUpisaFF = new TextFormField("F.upisGodineNacinUpisa", "Način upisa", "", 2, this);
		addFormField(upisGodineNacinUpisaFF, rjesCentarVU.upisGodine.nacinUpisa);
		simpleLayoutAddNewline();
		FormField upisGodineObavioSveFF = new TextFormField("F.upisGodineObavioSve", "Upis obavljen u cijelosti", "", 2, this);
		addFormField(upisGodineObavioSveFF, rjesCentarVU.upisGodine.obavioSve);
		simpleLayoutAddNewline();
		FormField upisGodineDatUpisFF = new TextFormField("F.upisGodineDatUpis", "Datum upisa", "", 7, this);
		addFormField(upisGodineDatUpisFF, rjesCentarVU.upisGodine.datUpis);
		simpleLayoutAddNewline();
		// studentGost is the only field in this form whose label is empty.
		FormField upisGodineStudentGostFF = new TextFormField("F.upisGodineStudentGost", "", "", 2, this);
		addFormField(upisGodineStudentGostFF, rjesCentarVU.upisGodine.studentGost);
		simpleLayoutAddNewline();
		FormField upisGodineSifPrethUpGodFF = new TextFormField("F.upisGodineSifPrethUpGod", "Šifra prethodnog upisa godine", "", 4, this);
		addFormField(upisGodineSifPrethUpGodFF, rjesCentarVU.upisGodine.sifPrethUpGod);
		simpleLayoutAddNewline();
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesCentarVU.datumRjesenje);
		simpleLayoutAddNewline();
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, rjesCentarVU.sifVU);
		simpleLayoutAddNewline();
		// The old and new centre blocks have the same shape: a code stored on the record, then the
		// name and distance read from the matching nested object, stariCentarVU or noviCentarVU.
		FormField oznCentarVUStariFF = new TextFormField("F.oznCentarVUStari", "Stari centar visokog učilišta", "", 2, this);
		addFormField(oznCentarVUStariFF, rjesCentarVU.oznCentarVUStari);
		simpleLayoutAddNewline();
		FormField stariCentarVUNazCentarVUFF = new TextFormField("F.stariCentarVUNazCentarVU", "Naziv centra", "", 22, this);
		addFormField(stariCentarVUNazCentarVUFF, rjesCentarVU.stariCentarVU.nazCentarVU);
		simpleLayoutAddNewline();
		// Only the two distance fields pass " km" as the third string; every other field passes an
		// empty one.
		FormField stariCentarVUUdaljenOdVUFF = new TextFormField("F.stariCentarVUUdaljenOdVU", "Udaljen od sjedišta visokog učilišta", " km", 4, this);
		addFormField(stariCentarVUUdaljenOdVUFF, rjesCentarVU.stariCentarVU.udaljenOdVU);
		simpleLayoutAddNewline();
		FormField oznCentarVuNoviFF = new TextFormField("F.oznCentarVuNovi", "Novi centra visokog učilišta", "", 2, this);
		addFormField(oznCentarVuNoviFF, rjesCentarVU.oznCentarVuNovi);
		simpleLayoutAddNewline();
		FormField noviCentarVUNazCentarVUFF = new TextFormField("F.noviCentarVUNazCentarVU", "Naziv centra", "", 22, this);
		addFormField(noviCentarVUNazCentarVUFF, rjesCentarVU.noviCentarVU.nazCentarVU);
		simpleLayoutAddNewline();
		FormField noviCentarVUUdaljenOdVUFF = new TextFormField("F.noviCentarVUUdaljenOdVU", "Udaljen od sjedišta visokog učilišta", " km", 4, this);
		addFormField(noviCentarVUUdaljenOdVUFF, rjesCentarVU.noviCentarVU.udaljenOdVU);
		simpleLayoutAddNewline();
		// The last two fields show brojRjesenje and genBrojRjesenje, both members of the record
		// itself rather than of a nested object.
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesCentarVU.brojRjesenje);
		simpleLayoutAddNewline();
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
		addFormField(genBrojRjesenjeFF, rjesCentarVU.genBrojRjesenje);
		simpleLayoutAddNewline();		
	} 
	
} // end of public class RjesCentarVUForm
