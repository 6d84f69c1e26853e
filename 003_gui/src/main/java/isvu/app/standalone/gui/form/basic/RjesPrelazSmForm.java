/*
 * Builds a free-layout form over one RjesPrelazSmWrapper row. The row describes a decision that
 * links an earlier year enrollment (stariUpisGodine) to a later one (noviUpisGodine). The
 * constructor creates the wrapper without any expand constraint, binds one text field per column,
 * and then calls addToForm. Every field is followed by simpleLayoutAddNewline except the last, so
 * each field sits on its own row. The two enrollments show the same twelve attributes in the same
 * order, each block introduced by its own key field. The decision's date, number, generated number
 * and reason close the form. The class overrides no insert or query hooks and disables no field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RjesPrelazSmWrapper;

/**
 * Forma za evidenciju rješenja o semestru na kojem je student započeo studij nakon promjene studija
 * 
 * <br><br>
 * Klasa: RjesPrelazSmForm<br>
 */

public class RjesPrelazSmForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper. Every form field is bound either to one of its own columns or
	 * to a column of its nested stariUpisGodine and noviUpisGodine wrappers.
	 */
	protected RjesPrelazSmWrapper rjesPrelazSm;

	/**
	 * Konstruktor
	 * @param frame FormFrame
	 */	
	public RjesPrelazSmForm(FormFrame frame) {
		super(frame);
		// setDefaultFormFields reads rjesPrelazSm and its nested wrappers, so it must run after
		// the wrapper is assigned here. Otherwise it would hit a null field.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The wrapper is created with its no-argument constructor, and no attach pattern or fetch
		// fields are set.
		setWrapper(rjesPrelazSm = new RjesPrelazSmWrapper());
		rjesPrelazSm.setDefaultOrderBy();
	}

	/**
	 * The form lays out thirty fields: one key and twelve attributes for the earlier enrollment,
	 * then one key and twelve attributes for the later one, then four decision fields. Form-field
	 * names prefix each enrollment attribute with stariUpisGodine or noviUpisGodine, which keeps
	 * the names unique even where labels repeat.
	 */
	public void setDefaultFormFields() {

		// Key of the earlier enrollment, bound to the decision's own sifUpGodStari column. The
		// block below reads the same enrollment's details through the nested stariUpisGodine
		// wrapper.
		FormField sifUpGodStariFF = new TextFormField("F.sifUpGodStari", "Šifra prethodnog upisa godine", "", 4, this);
		addFormField(sifUpGodStariFF, rjesPrelazSm.sifUpGodStari);

		simpleLayoutAddNewline();
				
		// From here to sifPrethUpGod, each field reads stariUpisGodine. Their labels ("Student",
		// "Visoko učilište" and so on) are repeated word for word in the later-enrollment block,
		// so only the form-field names tell the two blocks apart.
		FormField stariUpisGodineJMBAGFF = new TextFormField("F.stariUpisGodineJMBAG", "Student", "", 7, this);
		addFormField(stariUpisGodineJMBAGFF, rjesPrelazSm.stariUpisGodine.JMBAG);
		
		simpleLayoutAddNewline();
			
		FormField stariUpisGodineSifVUFF = new TextFormField("F.stariUpisGodineSifVU", "Visoko učilište", "", 4, this);
		addFormField(stariUpisGodineSifVUFF, rjesPrelazSm.stariUpisGodine.sifVU);
			
		simpleLayoutAddNewline();		
	
		FormField stariUpisGodineAkGodinaFF = new TextFormField("F.stariUpisGodineAkGodina", "Akademska godina", "", 4, this);
		addFormField(stariUpisGodineAkGodinaFF, rjesPrelazSm.stariUpisGodine.akGodina);
		
		simpleLayoutAddNewline();
	
		FormField stariUpisGodineNastGodinaFF = new TextFormField("F.stariUpisGodineNastGodina", "Nastavna godina", "", 2, this);
		addFormField(stariUpisGodineNastGodinaFF, rjesPrelazSm.stariUpisGodine.nastGodina);
		
		simpleLayoutAddNewline();
		
		FormField stariUpisGodineSifTemeljFinFF = new TextFormField("F.stariUpisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(stariUpisGodineSifTemeljFinFF, rjesPrelazSm.stariUpisGodine.sifTemeljFin);
		
		simpleLayoutAddNewline();
		
		FormField stariUpisGodineOznCentarVUFF = new TextFormField("F.stariUpisGodineOznCentarVU", "Centar visokog učilišta", "", 3, this);
		addFormField(stariUpisGodineOznCentarVUFF, rjesPrelazSm.stariUpisGodine.oznCentarVU);
		
		simpleLayoutAddNewline();		

		// Parallel study is a plain two-character text field here, not a combo with display
		// labels.
		FormField stariUpisGodineParalelniStudijFF = new TextFormField("F.stariUpisGodineParalelniStudij", "Paralelan studij", "", 2, this);
		addFormField(stariUpisGodineParalelniStudijFF, rjesPrelazSm.stariUpisGodine.paralelniStudij);
		
		simpleLayoutAddNewline();
		
		FormField stariUpisGodineSifIndUpisFF = new TextFormField("F.stariUpisGodineSifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(stariUpisGodineSifIndUpisFF, rjesPrelazSm.stariUpisGodine.sifIndUpis);
		
		simpleLayoutAddNewline();
		
		FormField stariUpisGodineNacinUpisaFF = new TextFormField("F.stariUpisGodineNacinUpisa", "Način upisa", "", 2, this);
		addFormField(stariUpisGodineNacinUpisaFF, rjesPrelazSm.stariUpisGodine.nacinUpisa);
		
		simpleLayoutAddNewline();
		
		FormField stariUpisGodineObavioSveFF = new TextFormField("F.stariUpisGodineObavioSve", "Upis obavljen u cijelosti", "", 2, this);
		addFormField(stariUpisGodineObavioSveFF, rjesPrelazSm.stariUpisGodine.obavioSve);		
		
		simpleLayoutAddNewline();
		
		FormField stariUpisGodineDatUpisFF = new TextFormField("F.stariUpisGodineDatUpis", "Datum upisa", "", 7, this);
		addFormField(stariUpisGodineDatUpisFF, rjesPrelazSm.stariUpisGodine.datUpis);
		
		simpleLayoutAddNewline();
		
		// The earlier enrollment's own link to the enrollment before it. Its label is the same as
		// that of the sifUpGodStari field at the top of the form.
		FormField stariUpisGodineSifPrethUpGodFF = new TextFormField("F.stariUpisGodineSifPrethUpGod", "Šifra prethodnog upisa godine", "", 4, this);
		addFormField(stariUpisGodineSifPrethUpGodFF, rjesPrelazSm.stariUpisGodine.sifPrethUpGod);
				
		simpleLayoutAddNewline();

		// Key of the later enrollment, bound to the decision's sifUpGod column. It introduces the
		// noviUpisGodine block the same way sifUpGodStari introduces the earlier one.
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifar upisa godine", "", 4, this);
		addFormField(sifUpGodFF, rjesPrelazSm.sifUpGod);			

		simpleLayoutAddNewline();			

		// This block mirrors the earlier one field for field, with identical widths and labels,
		// but reads noviUpisGodine. Adding an attribute to one block without the other breaks that
		// symmetry.
		FormField noviUpisGodineJMBAGFF = new TextFormField("F.noviUpisGodineJMBAG", "Student", "", 7, this);
		addFormField(noviUpisGodineJMBAGFF, rjesPrelazSm.noviUpisGodine.JMBAG);
		
		simpleLayoutAddNewline();
			
		FormField noviUpisGodineSifVUFF = new TextFormField("F.noviUpisGodineSifVU", "Visoko učilište", "", 4, this);
		addFormField(noviUpisGodineSifVUFF, rjesPrelazSm.noviUpisGodine.sifVU);
			
		simpleLayoutAddNewline();		
	
		FormField noviUpisGodineAkGodinaFF = new TextFormField("F.noviUpisGodineAkGodina", "Akademska godina", "", 4, this);
		addFormField(noviUpisGodineAkGodinaFF, rjesPrelazSm.noviUpisGodine.akGodina);
		
		simpleLayoutAddNewline();
	
		FormField noviUpisGodineNastGodinaFF = new TextFormField("F.noviUpisGodineNastGodina", "Nastavna godina", "", 2, this);
		addFormField(noviUpisGodineNastGodinaFF, rjesPrelazSm.noviUpisGodine.nastGodina);
		
		simpleLayoutAddNewline();
		
		FormField noviUpisGodineSifTemeljFinFF = new TextFormField("F.noviUpisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(noviUpisGodineSifTemeljFinFF, rjesPrelazSm.noviUpisGodine.sifTemeljFin);
		
		simpleLayoutAddNewline();
		
		FormField noviUpisGodineOznCentarVUFF = new TextFormField("F.noviUpisGodineOznCentarVU", "Centar visokog učilišta", "", 3, this);
		addFormField(noviUpisGodineOznCentarVUFF, rjesPrelazSm.noviUpisGodine.oznCentarVU);
		
		simpleLayoutAddNewline();		

		FormField noviUpisGodineParalelniStudijFF = new TextFormField("F.noviUpisGodineParalelniStudij", "Paralelan studij", "", 2, this);
		addFormField(noviUpisGodineParalelniStudijFF, rjesPrelazSm.noviUpisGodine.paralelniStudij);
		
		simpleLayoutAddNewline();
		
		FormField noviUpisGodineSifIndUpisFF = new TextFormField("F.noviUpisGodineSifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(noviUpisGodineSifIndUpisFF, rjesPrelazSm.noviUpisGodine.sifIndUpis);
		
		simpleLayoutAddNewline();
		
		FormField noviUpisGodineNacinUpisaFF = new TextFormField("F.noviUpisGodineNacinUpisa", "Način upisa", "", 2, this);
		addFormField(noviUpisGodineNacinUpisaFF, rjesPrelazSm.noviUpisGodine.nacinUpisa);
		
		simpleLayoutAddNewline();
		
		FormField noviUpisGodineObavioSveFF = new TextFormField("F.noviUpisGodineObavioSve", "Upis obavljen u cijelosti", "", 2, this);
		addFormField(noviUpisGodineObavioSveFF, rjesPrelazSm.noviUpisGodine.obavioSve);		
		
		simpleLayoutAddNewline();
		
		FormField noviUpisGodineDatUpisFF = new TextFormField("F.noviUpisGodineDatUpis", "Datum upisa", "", 7, this);
		addFormField(noviUpisGodineDatUpisFF, rjesPrelazSm.noviUpisGodine.datUpis);
		
		simpleLayoutAddNewline();
		
		FormField noviUpisGodineSifPrethUpGodFF = new TextFormField("F.noviUpisGodineSifPrethUpGod", "Šifra prethodnog upisa godine", "", 4, this);
		addFormField(noviUpisGodineSifPrethUpGodFF, rjesPrelazSm.noviUpisGodine.sifPrethUpGod);		

		simpleLayoutAddNewline();		

		// The decision's own columns start here. They are bound directly on rjesPrelazSm rather
		// than on a nested wrapper.
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesPrelazSm.datumRjesenje);
	
		simpleLayoutAddNewline();
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesPrelazSm.brojRjesenje);
		
		simpleLayoutAddNewline();
				
		// No method in this class sets the generated number, so it stays editable like the other
		// fields.
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
		addFormField(genBrojRjesenjeFF, rjesPrelazSm.genBrojRjesenje);
		
		simpleLayoutAddNewline();
		
		// Last field, so no newline follows it.
		FormField razlogPrelazaFF = new TextFormField("F.razlogPrelaza", "Razlog prelaska", "", 2, this);
		addFormField(razlogPrelazaFF, rjesPrelazSm.razlogPrelaza);								
	}	

}
