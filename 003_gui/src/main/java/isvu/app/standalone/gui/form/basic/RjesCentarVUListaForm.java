/*
 * Builds a grid form over a RjesCentarVUWrapper. Its fields use the same identifiers, labels and
 * sequence as RjesCentarVUForm, but there are no simpleLayoutAddNewline calls between them. Unlike
 * that form, setDefaultWrapper also registers fetch fields: the wrapper plus upisGodine,
 * stariCentarVU and noviCentarVU, which are the nested objects whose members the fields read. The
 * constructor runs setDefaultWrapper, then setDefaultFormFields, then addToForm. That order is
 * needed because binding the fields dereferences the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RjesCentarVUWrapper;

public class RjesCentarVUListaForm extends GridForm
{
	/**
	 * Null until setDefaultWrapper runs; setDefaultFormFields reads it and its three nested
	 * objects.
	 */
	protected RjesCentarVUWrapper rjesCentarVU;
	
	public RjesCentarVUListaForm(FormFrame frame)
	{
		super(frame);
			
		// setDefaultWrapper has to run first, because both setFetchFields and every addFormField
		// call read rjesCentarVU and its nested members. addToForm follows once all fields exist.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper()
	{
		// The assignment inside the setWrapper argument makes the form and this subclass share one
		// wrapper instance before the fetch list reads it.
		setWrapper(rjesCentarVU = new RjesCentarVUWrapper());
		rjesCentarVU.setDefaultOrderBy();
		// The array starts with the wrapper itself, followed by its nested objects. Those are
		// exactly the three objects the fields below read from, so a field bound to another nested
		// object would have no matching entry here.
		setFetchFields(new Object[]{
				rjesCentarVU, rjesCentarVU.upisGodine, rjesCentarVU.stariCentarVU, rjesCentarVU.noviCentarVU});
	}
	
	@Override
	public void setDefaultFormFields()
	{		
		// Fields are added in the same sequence as in RjesCentarVUForm, and with the same
		// identifier and label strings, so both forms present the record's members alike.
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Upisni list6", "", 4, this);
		addFormField(sifUpGodFF, rjesCentarVU.sifUpGod);
		FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG", "Student", "", 7, this);
		addFormField(upisGodineJMBAGFF, rjesCentarVU.upisGodine.JMBAG);
		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this);
		addFormField(upisGodineSifVUFF, rjesCentarVU.upisGodine.sifVU);
		FormField upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina", "Akademska godina", "", 4, this);
		addFormField(upisGodineAkGodinaFF, rjesCentarVU.upisGodine.akGodina);
		FormField upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2, this);
		addFormField(upisGodineNastGodinaFF, rjesCentarVU.upisGodine.nastGodina);
		FormField upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(upisGodineSifTemeljFinFF, rjesCentarVU.upisGodine.sifTemeljFin);
		FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU", "Centar visokog učilišta", "", 3, this);
		addFormField(upisGodineOznCentarVUFF, rjesCentarVU.upisGodine.oznCentarVU);
		FormField upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij", "Paralelni studij", "", 2, this);
		addFormField(upisGodineParalelniStudijFF, rjesCentarVU.upisGodine.paralelniStudij);
		FormField upisGodineSifIndUpisFF = new TextFormField("F.upisGodineSifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(upisGodineSifIndUpisFF, rjesCentarVU.upisGodine.sifIndUpis);
		FormField upisGodineNacinUpisaFF = new TextFormField("F.upisGodineNacinUpisa", "Način upisa", "", 2, this);
		addFormField(upisGodineNacinUpisaFF, rjesCentarVU.upisGodine.nacinUpisa);
		FormField upisGodineObavioSveFF = new TextFormField("F.upisGodineObavioSve", "Upis obavljen u cijelosti", "", 2, this);
		addFormField(upisGodineObavioSveFF, rjesCentarVU.upisGodine.obavioSve);
		FormField upisGodineDatUpisFF = new TextFormField("F.upisGodineDatUpis", "Datum upisa", "", 7, this);
		addFormField(upisGodineDatUpisFF, rjesCentarVU.upisGodine.datUpis);
		// The studentGost field has an empty label here as well, matching the single-record form.
		FormField upisGodineStudentGostFF = new TextFormField("F.upisGodineStudentGost", "", "", 2, this);
		addFormField(upisGodineStudentGostFF, rjesCentarVU.upisGodine.studentGost);
		FormField upisGodineSifPrethUpGodFF = new TextFormField("F.upisGodineSifPrethUpGod", "Šifra prethodnog upisa godine", "", 4, this);
		addFormField(upisGodineSifPrethUpGodFF, rjesCentarVU.upisGodine.sifPrethUpGod);
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesCentarVU.datumRjesenje);
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, rjesCentarVU.sifVU);
		FormField oznCentarVUStariFF = new TextFormField("F.oznCentarVUStari", "Stari centar visokog učilišta", "", 2, this);
		addFormField(oznCentarVUStariFF, rjesCentarVU.oznCentarVUStari);
		FormField stariCentarVUNazCentarVUFF = new TextFormField("F.stariCentarVUNazCentarVU", "Naziv centra", "", 22, this);
		addFormField(stariCentarVUNazCentarVUFF, rjesCentarVU.stariCentarVU.nazCentarVU);
		// The distance fields for the old and the new centre are the only ones that pass " km"
		// instead of an empty third string.
		FormField stariCentarVUUdaljenOdVUFF = new TextFormField("F.stariCentarVUUdaljenOdVU", "Udaljen od sjedišta visokog učilišta", " km", 4, this);
		addFormField(stariCentarVUUdaljenOdVUFF, rjesCentarVU.stariCentarVU.udaljenOdVU);
		FormField oznCentarVuNoviFF = new TextFormField("F.oznCentarVuNovi", "Novi centra visokog učilišta", "", 2, this);
		addFormField(oznCentarVuNoviFF, rjesCentarVU.oznCentarVuNovi);
		FormField noviCentarVUNazCentarVUFF = new TextFormField("F.noviCentarVUNazCentarVU", "Naziv centra", "", 22, this);
		addFormField(noviCentarVUNazCentarVUFF, rjesCentarVU.noviCentarVU.nazCentarVU);
		FormField noviCentarVUUdaljenOdVUFF = new TextFormField("F.noviCentarVUUdaljenOdVU", "Udaljen od sjedišta visokog učilišta", " km", 4, this);
		addFormField(noviCentarVUUdaljenOdVUFF, rjesCentarVU.noviCentarVU.udaljenOdVU);
		// brojRjesenje and genBrojRjesenje come from the record itself, so they need no entry in
		// the fetch array beyond the wrapper.
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesCentarVU.brojRjesenje);
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
		addFormField(genBrojRjesenjeFF, rjesCentarVU.genBrojRjesenje);
	} 
	
} // end of public class RjesCentarVUListaForm
