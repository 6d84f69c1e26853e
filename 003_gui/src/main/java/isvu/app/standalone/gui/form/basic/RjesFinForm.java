/*
 * Builds a single-record form over a RjesFinWrapper. The constructor creates the wrapper, binds
 * one text field to each shown member, then calls addToForm. The fields read members of the record
 * and of two nested objects, upisGodine and temeljFinStudij. The wrapper in rjesFin is the state
 * both overridden methods share, so it must be assigned before setDefaultFormFields reads it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RjesFinWrapper;

/**
 * RjesFinForm klasa u form/basic prikazuje podatke klase
 * <a href=../../../../isvu/db/wrapper/basic/RjesFinWrapper.html>RjesFinWrapper</a>
 *
 * @see FreeForm
 */
public class RjesFinForm extends FreeForm 
{
	/**
	 * Null until setDefaultWrapper assigns it; every field binding in setDefaultFormFields goes
	 * through it.
	 */
	protected RjesFinWrapper rjesFin;
	
	public RjesFinForm(FormFrame frame)
	{
		super(frame);
			
		// Calling setDefaultFormFields before setDefaultWrapper would dereference a null rjesFin.
		// addToForm runs last, after all fields are registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper()
	{
		// The wrapper is assigned and handed to setWrapper in one expression, so both refer to the
		// same instance before setDefaultOrderBy is applied.
		setWrapper(rjesFin = new RjesFinWrapper());
		rjesFin.setDefaultOrderBy();
	}
	
	@Override
	public void setDefaultFormFields()
	{		
		// The first field shows sifUpGodStari from the record. The upisGodine block follows it,
		// like in RjesCentarVUForm but with no studentGost field. As there, each addFormField is
		// followed by simpleLayoutAddNewline.
		FormField sifUpGodStariFF = new TextFormField("F.sifUpGodStari", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodStariFF, rjesFin.sifUpGodStari);
		simpleLayoutAddNewline();
		FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG", "Student", "", 7, this);
		addFormField(upisGodineJMBAGFF, rjesFin.upisGodine.JMBAG);
		simpleLayoutAddNewline();
		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this);
		addFormField(upisGodineSifVUFF, rjesFin.upisGodine.sifVU);
		simpleLayoutAddNewline();
		FormField upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina", "Akademska godina", "", 4, this);
		addFormField(upisGodineAkGodinaFF, rjesFin.upisGodine.akGodina);
		simpleLayoutAddNewline();
		FormField upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2, this);
		addFormField(upisGodineNastGodinaFF, rjesFin.upisGodine.nastGodina);
		simpleLayoutAddNewline();
		FormField upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(upisGodineSifTemeljFinFF, rjesFin.upisGodine.sifTemeljFin);
		simpleLayoutAddNewline();
		FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU", "Centar visokog učilišta", "", 3, this);
		addFormField(upisGodineOznCentarVUFF, rjesFin.upisGodine.oznCentarVU);
		simpleLayoutAddNewline();
		// The label here reads "Paralelan studij", while the centre forms use "Paralelni studij"
		// for the same member.
		FormField upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij", "Paralelan studij", "", 2, this);
		addFormField(upisGodineParalelniStudijFF, rjesFin.upisGodine.paralelniStudij);
		simpleLayoutAddNewline();
		FormField upisGodineSifIndUpisFF = new TextFormField("F.upisGodineSifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(upisGodineSifIndUpisFF, rjesFin.upisGodine.sifIndUpis);
		simpleLayoutAddNewline();
		FormField upisGodineNacinUpisaFF = new TextFormField("F.upisGodineNacinUpisa", "Način upisa", "", 2, this);
		addFormField(upisGodineNacinUpisaFF, rjesFin.upisGodine.nacinUpisa);
		simpleLayoutAddNewline();
		FormField upisGodineObavioSveFF = new TextFormField("F.upisGodineObavioSve", "Upis obavljen u cijelosti", "", 2, this);
		addFormField(upisGodineObavioSveFF, rjesFin.upisGodine.obavioSve);
		simpleLayoutAddNewline();
		FormField upisGodineDatUpisFF = new TextFormField("F.upisGodineDatUpis", "Datum upisa", "", 7, this);
		addFormField(upisGodineDatUpisFF, rjesFin.upisGodine.datUpis);
		simpleLayoutAddNewline();
		FormField upisGodineSifPrethUpGodFF = new TextFormField("F.upisGodineSifPrethUpGod", "Šifra prethodnog upisa godine", "", 4, this);
		addFormField(upisGodineSifPrethUpGodFF, rjesFin.upisGodine.sifPrethUpGod);
		simpleLayoutAddNewline();
		// The new financing code comes from the record itself. The three fields after it read
		// description, payment and delivery mode from the nested temeljFinStudij object.
		FormField sifTemeljFinNovoFF = new TextFormField("F.sifTemeljFinNovo", "Novi temelj financiranja", "", 1, this);
		addFormField(sifTemeljFinNovoFF, rjesFin.sifTemeljFinNovo);
		simpleLayoutAddNewline();
		// With a number of 30, this field passes the largest value in the form, compared with 1 to
		// 15 for the others.
		FormField temeljFinStudijOpisTemeljFinFF = new TextFormField("F.temeljFinStudijOpisTemeljFin", "Opis temelja financiranja studija", "", 30, this);
		addFormField(temeljFinStudijOpisTemeljFinFF, rjesFin.temeljFinStudij.opisTemeljFin);
		simpleLayoutAddNewline();
		FormField temeljFinStudijPlacanjeFF = new TextFormField("F.temeljFinStudijPlacanje", "Plaćanje", "", 2, this);
		addFormField(temeljFinStudijPlacanjeFF, rjesFin.temeljFinStudij.placanje);
		simpleLayoutAddNewline();
		FormField temeljFinStudijNacinIzvedbeFF = new TextFormField("F.temeljFinStudijNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(temeljFinStudijNacinIzvedbeFF, rjesFin.temeljFinStudij.nacinIzvedbe);
		simpleLayoutAddNewline();		
		// The closing block reads datumRjesenje, brojRjesenje and genBrojRjesenje straight from
		// the record, after all the nested-object fields.
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesFin.datumRjesenje);
		simpleLayoutAddNewline();
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesFin.brojRjesenje);
		simpleLayoutAddNewline();
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
		addFormField(genBrojRjesenjeFF, rjesFin.genBrojRjesenje);
		simpleLayoutAddNewline();		
	} 
	
} // end of public class RjesFinForm
