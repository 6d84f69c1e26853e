/*
 * Free-layout detail form for one row linking a year enrolment to a study element. It shows the
 * row's own columns, then the upisGodine enrolment columns, then the smjer element with its level
 * and kind of study. Each field gets its own line through simpleLayoutAddNewline, except the level
 * code, level name and study kind, which share one line. Fields bind to paths through the
 * upGodSmjer wrapper's nested objects, so the constructor runs setDefaultWrapper before
 * setDefaultFormFields and calls addToForm last. Unlike the list form, this form sets no fetch
 * fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpGodSmjerWrapper;

public class UpGodSmjerForm extends FreeForm {
	
   /**
    * Its nested upisGodine and smjer members supply most of the bound columns, through paths such
    * as upGodSmjer.smjer.razStudij.vrStudij.
    */
   protected UpGodSmjerWrapper upGodSmjer;

   public UpGodSmjerForm(FormFrame frame) {
      super(frame);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }

   public void setDefaultWrapper() {
      setWrapper(upGodSmjer = new UpGodSmjerWrapper());
      upGodSmjer.setDefaultOrderBy();
   }

   public void setDefaultFormFields() {
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, upGodSmjer.sifUpGod); 
       
		// Each newline ends the current row; leaving one out puts the next field on the same row,
		// which is done on purpose for the level-of-study group below.
		simpleLayoutAddNewline();
       
		FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG", "Student", "", 7, this);
		// The Student label is bound to the JMBAG column of the enrolment, so the student is
		// identified by that value rather than by a name.
		addFormField(upisGodineJMBAGFF, upGodSmjer.upisGodine.JMBAG); 
       
		simpleLayoutAddNewline();
       
		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this);
		addFormField(upisGodineSifVUFF, upGodSmjer.upisGodine.sifVU); 
       
		simpleLayoutAddNewline();
       
		FormField upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina", "Akademska godina", "", 4, this);
		addFormField(upisGodineAkGodinaFF, upGodSmjer.upisGodine.akGodina); 
       
		simpleLayoutAddNewline();
       
		FormField upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2, this);
		addFormField(upisGodineNastGodinaFF, upGodSmjer.upisGodine.nastGodina); 
       
		simpleLayoutAddNewline();
      
		FormField upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(upisGodineSifTemeljFinFF, upGodSmjer.upisGodine.sifTemeljFin); 
       
		simpleLayoutAddNewline();
      
		FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU", "Mjesto izvođenja nastave", "", 2, this);
		addFormField(upisGodineOznCentarVUFF, upGodSmjer.upisGodine.oznCentarVU); 
       
		simpleLayoutAddNewline();
      
		FormField upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij", "Paralelan studij", "", 2, this);
		addFormField(upisGodineParalelniStudijFF, upGodSmjer.upisGodine.paralelniStudij); 
       
		simpleLayoutAddNewline();
      
		FormField upisGodineSifIndUpisFF = new TextFormField("F.upisGodineSifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(upisGodineSifIndUpisFF, upGodSmjer.upisGodine.sifIndUpis); 
       
		simpleLayoutAddNewline();
		
		FormField upisGodineNacinUpisaFF = new TextFormField("F.upisGodineNacinUpisa", "Način upisa", "", 2, this);
		addFormField(upisGodineNacinUpisaFF, upGodSmjer.upisGodine.nacinUpisa); 
       
		simpleLayoutAddNewline();
		
		FormField upisGodineObavioSveFF = new TextFormField("F.upisGodineObavioSve", "Upis obavljen u cijelosti", "", 2, this);
		addFormField(upisGodineObavioSveFF, upGodSmjer.upisGodine.obavioSve); 
       
		simpleLayoutAddNewline();
		
		FormField upisGodineDatUpisFF = new TextFormField("F.upisGodineDatUpis", "Datum upisa", "", 7, this);
		addFormField(upisGodineDatUpisFF, upGodSmjer.upisGodine.datUpis); 
       
		simpleLayoutAddNewline();
		
		FormField upisGodineSifPrethUpGodFF = new TextFormField("F.upisGodineSifPrethUpGod", "Šifra prethodnog upisa godine", "", 4, this);
		addFormField(upisGodineSifPrethUpGodFF, upGodSmjer.upisGodine.sifPrethUpGod);
       
		simpleLayoutAddNewline();
       
		// The institution code appears twice, once from upisGodine and once from the row itself,
		// under the same label but with different field names.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, upGodSmjer.sifVU);
       
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element studija", "", 4, this);
		addFormField(sifSmjerFF, upGodSmjer.sifSmjer);
       
		simpleLayoutAddNewline();
       
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, upGodSmjer.smjer.kratSmjer);
		
		simpleLayoutAddNewline();
       
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, upGodSmjer.smjer.sifTipSmjer);
		
		simpleLayoutAddNewline();
       
		// Starts the only row that holds three fields. The second and third have empty labels, so
		// their tooltips are the only text naming them.
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, upGodSmjer.smjer.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
	   
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 8, this);
		// The names come from smjer.razStudij and its vrStudij, one and two levels deeper than the
		// level code beside them.
		addFormField(nazRazStudijFF, upGodSmjer.smjer.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij","", "", 7, this);
		addFormField(nazVrStudijFF, upGodSmjer.smjer.razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
		
		simpleLayoutAddNewline();
       
		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, upGodSmjer.smjer.nacinIzvedbe);
		
		simpleLayoutAddNewline();
       
		FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF, upGodSmjer.smjer.sifNadSmjer);
		
		simpleLayoutAddNewline();
       
		FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
		addFormField(smjerOznElUstNastFF, upGodSmjer.smjer.oznElUstNast);
		
		simpleLayoutAddNewline();
       
		// The third argument is text placed after the value, so the field reads as a phrase around
		// the number, as it also does for brElUpisPod below.
		FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
		addFormField(smjerTrajeElUstNastFF, upGodSmjer.smjer.trajeElUstNast);
		
		simpleLayoutAddNewline();
       
		FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this);
		addFormField(smjerBrElUpisPodFF, upGodSmjer.smjer.brElUpisPod);
		
		simpleLayoutAddNewline();
		
		FormField smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(smjerSifStrucniNazivFF, upGodSmjer.smjer.sifStrucniNaziv);
       
		simpleLayoutAddNewline();
       
		// The two arrays pair by index: the stored code "2" is shown as "Da" and "1" as "Ne". The
		// "1" passed after them is one of these stored codes.
		String[] val21 = {"2", "1"};
		String[] dispValDaNe = {"Da", "Ne"};
		FormField smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerUpisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 2, val21, dispValDaNe, "1", false, this);
		// The combo box stores the code in smjer.upisParalelnogESS, while the user sees only the
		// matching word.
		addFormField(smjerUpisParalelnogESSFF, upGodSmjer.smjer.upisParalelnogESS);
		
		simpleLayoutAddNewline();
   }
}
