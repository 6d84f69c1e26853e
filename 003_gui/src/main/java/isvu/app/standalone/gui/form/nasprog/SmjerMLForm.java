/*
 * Builds and drives a multilingual Swing form for entering, querying and editing one
 * study-structure element (a row of the smjer table). The constructor must run setDefaultWrapper
 * before setDefaultFormFields, because the fields bind to columns of the `smjer` wrapper;
 * addToForm then places both on the form, and four grade-related fields are hidden. Lifecycle
 * hooks prefill the institution, the next free element code and several dependent defaults, and
 * the focused field decides which defaults are recomputed after each input. Before an insert or
 * update is committed, a stored-procedure check may ask the user to confirm. Direct edits to
 * wrapper fields are followed by wrapperToForm so the display matches the wrapper.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.SmjerMLWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Višejezična forma za unos i održavanje smjera.
 */
public class SmjerMLForm extends MLForm {
	
	/**
	 * Row wrapper for the edited element; it is also registered through setWrapper, so the
	 * inherited `wrapper` refers to the same object, and every form field below is bound to one of
	 * its fields or joined sub-fields.
	 */
	protected SmjerMLWrapper smjer;
	
	public SmjerMLForm(FormFrame frame) {
		super(frame);
	
		// Postavi wrapper
		setDefaultWrapper();

		// Postavi form-fieldove
		setDefaultFormFields();

		// Dodaj definirane wrapper-e i form-fieldove na formu
		addToForm();	
		// These four fields are created and bound in setDefaultFormFields but hidden here;
		// beforeInsert and afterFieldInput still write their values, so they are saved even though
		// the user never sees them.
		Object[] unVisibleFields = {
				"F.ocjenaZavRad",
				"F.obranaZavRad",
				"F.sifNacGenUkOcjenaStudij",
				"F.brojDecimalaUkOcjenaStudij"
			};
			
		setFormFieldVisibleFlag(unVisibleFields, false);
	}
	
	/**
	 * Postavi wrapper na temelju kojeg ce se graditi forma.
	 */
	public void setDefaultWrapper() {
		// The detach pattern lists three related paths under /smjer (institution, parent element,
		// professional title), separated by |, and the constraint is handed to the wrapper
		// constructor.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		rwec.setDetachPattern(
				"/smjer/orgJed/*|/smjer/nadSmjer/*|/smjer/strucniNaziv/*"
				);
		// The anonymous subclass supplies a separate expand constraint for the per-language name
		// wrapper, with its own pattern on the path from nazSmjer back to smjer.
		smjer = new SmjerMLWrapper(rwec) {
			protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint() {
				RowWrapperExpandConstraint rwecLangWrapper = new RowWrapperExpandConstraint();
				rwecLangWrapper.setDetachPattern("/nazSmjer/smjer/*");
				return rwecLangWrapper;
			}
		};
		setWrapper(smjer);

		// Query results are sorted by institution, element type, parent element and then the
		// first-language name nazML_0.
		wrapper.setOrderBy(new WrapperField[] {smjer.sifVU, smjer.sifTipSmjer, smjer.sifNadSmjer, smjer.nazML_0});
		
		// Reference checks on the wrapper skip the names in this list, so izvodjacStudija is not
		// checked.
		ArrayList excludeList = new ArrayList();
		excludeList.add("izvodjacStudija"); //ne provjeravaj referencu izvodjacStudija
		smjer.setCheckRefConstraintExcludeList(excludeList);
		
	}
	
	/**
	 * Postavi veličine i atribute form-fieldova za formu.
	 */
	public void setDefaultFormFields() {
		// Sets 45 as the default form-field length.
		setDefaultFormFieldLengths(new int[] {45});
		// definirajMLListe must run before ffieldsML and wfieldsML are read below; the two lists
		// are used as parallel lists, with index 0 treated as the default language.
		definirajMLListe();
		// TextFormField arguments are the field name, the text before the field, the text after it
		// (see brElUpisPod), the width and the owning form.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, smjer.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		// Shows the joined institution name next to its code; the value comes from the orgJed
		// sub-row, not from a smjer column.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 45, this);
		addFormField(orgJedNazOrgJedFF, smjer.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog učilišta");	
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");
		// Layout follows the order of addFormField calls, and each simpleLayoutAddNewline starts a
		// new row.
		simpleLayoutAddNewline();
		FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Tip", "", 3, this);
		addFormField(sifTipSmjerFF, smjer.sifTipSmjer);
		sifTipSmjerFF.setDefaultToolTip("Šifra");
		sifTipSmjerFF.setUserDefinedReportLongName("Tip elementa");			
		FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjer", "", "", 11, this);
		addFormField(nazTipSmjerFF, smjer.tipSmjer.nazTipSmjer);
		nazTipSmjerFF.setDefaultToolTip("Naziv ");	
		nazTipSmjerFF.setUserDefinedReportLongName("Naziv tipa elementa");
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 3, this);
		addFormField(sifRazStudijFF, smjer.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("Šifra razine studija");	
		
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 14, this);
		addFormField(nazRazStudijFF, smjer.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
		nazRazStudijFF.setUserDefinedReportLongName("Naziv razine studija");	
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 8, this);
		addFormField(nazVrStudijFF, smjer.razStudij.vrStudij.nazVrStudij);
		nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");	
		simpleLayoutAddNewline();	
				
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra i naziv", "", 5, this);
		addFormField(sifSmjerFF, smjer.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");	
		sifSmjerFF.setUserDefinedReportLongName("Šifra elementa strukture studija");	
		// The cast through Object lets the inherited wrapper be read as RowWrapperML to get its
		// list of per-language name fields.
		List wfieldsML = ((RowWrapperML) (Object) wrapper).getWfieldsML();
		// The default-language name is placed on the same row as the code, and its own pre-label
		// is cleared so the single label "Šifra i naziv" covers both fields.
		FormField defaultLangFF = (FormField) ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
		defaultLangFF.getPreLabel().setText("");
		addFormField(defaultLangFF, defaultLangWf);
		// Input, update and query are switched on explicitly for the name field, just as they are
		// for the other languages in the closing loop.
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);
		defaultLangFF.setDefaultToolTip("Naziv");
		defaultLangFF.setUserDefinedReportLongName("Naziv elementa strukture studija");	
		
		simpleLayoutAddNewline();	
		
		FormField kratSmjerFF = new TextFormField("F.kratSmjer", "Kratica", "", 9, this);
		addFormField(kratSmjerFF, smjer.kratSmjer);
		kratSmjerFF.setUserDefinedReportLongName("Kratica elementa strukture studija");
		
		simpleLayoutAddSpaces(4);
		
		// Stored codes and display texts are parallel arrays, so R is shown as Redovni; R is also
		// the default passed to the factory.
		String valNacinIzvedbe[] = new String[] {"R", "I", "Z", "C"};
		String dispValNacinIzvedbe[] = new String[] {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
		
		// Choosing Z (Razlikovni) here makes afterFieldInput clear the completion fields.
		FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "Način izvedbe", "", 6, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
		addFormField(nacinIzvedbeFF, smjer.nacinIzvedbe);
				
		simpleLayoutAddSpaces(2);
				
		FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 3, this);
		addFormField(trajeElUstNastFF, smjer.trajeElUstNast);		
						
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "", "", 2, this);
		// This call takes an extra false argument, unlike the other text fields; beforeInsert
		// fills the field with S.
		addFormField(oznElUstNastFF, smjer.oznElUstNast, false);

		simpleLayoutAddNewline();				

		FormField sifNadSmjerFF = new TextFormField("F.sifNadSmjer", "Nadređeni element", "", 5, this);
		addFormField(sifNadSmjerFF, smjer.sifNadSmjer);
		sifNadSmjerFF.setDefaultToolTip("Šifra");

		FormField nazNadSmjerFF = new TextFormField("F.nazNadSmjer", "", "", 45, this);
		addFormField(nazNadSmjerFF, smjer.nadSmjer.nazSmjer);
		nazNadSmjerFF.setDefaultToolTip("Naziv");
		nazNadSmjerFF.setUserDefinedReportLongName("Naziv nadređenog elementa");
		
		simpleLayoutAddNewline();	
	
		FormField brElUpisPodFF = new TextFormField("F.brElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 3, this);
		addFormField(brElUpisPodFF, smjer.brElUpisPod);
	
		simpleLayoutAddNewline();	

		// The order is reversed relative to the labels: 2 is shown as Da and 1 as Ne, so the
		// default 1 means Ne.
		String valUpisParalelnog[] = new String[] {"2", "1"};
		final String dispValDaNe[] = new String[] {"Da", "Ne"};
		// The two icons are used only by the icon overload of the combo-box factory, which is
		// chosen when the GUI version is not 1.
		final ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		final ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField upisParalelnogESSFF;
		// Version 1 gets a plain combo box; other versions get the icon variant, which takes an
		// icon array and one more boolean.
		if (GUIApplicationContext.getGuiVersion() == 1){
			upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 3, valUpisParalelnog, dispValDaNe, "1", false, this);
		}else{
			upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 3, valUpisParalelnog, dispValDaNe, new Icon[] {yesIcon, noIcon}, "1", false, false, this);		
		}
		addFormField(upisParalelnogESSFF, smjer.upisParalelnogESS);

		simpleLayoutAddSpaces(16);		
		// D, J and R stand for one institution, joint and combined delivery; beforeInsert sets D.
		String valDPS[] = new String[] {"D", "J", "R"};
		String dispValDPS[] = new String[] {"Studij izvodi jedna ustanova", "Zajednički studij", "Združeni studij"};
		FormField izvodjenjeStudijaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.izvodjenjeStudija", "Izvođenje studija", "", 13, valDPS, dispValDPS, "D", false, this);
		addFormField(izvodjenjeStudijaFF, smjer.izvodjenjeStudija);
		
		simpleLayoutAddNewline();	
				
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(sifStrucniNazivFF, smjer.sifStrucniNaziv);
		sifStrucniNazivFF.setDefaultToolTip("Šifra");
		// The code of the professional title cannot be entered on insert or changed on update;
		// only its short and full names are shown beside it.
		sifStrucniNazivFF.setInputEnabled(false);
		sifStrucniNazivFF.setUpdateEnabled(false);
			
		
		FormField kratStrucniNazivFF = new TextFormField("F.kratStrucniNaziv", "", "", 11, this);
		addFormField(kratStrucniNazivFF, smjer.strucniNaziv.kratStrucniNaziv);
		kratStrucniNazivFF.setDefaultToolTip("Kratica");		
		
		FormField nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM", "", "", 34, this);
		addFormField(nazStrucniNazivMFF, smjer.strucniNaziv.nazStrucniNazivM);		
		nazStrucniNazivMFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();	
		
		// afterFieldInput fills akGodinaOd2 with this value plus one, so the user types only the
		// first year.
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "U nastavnom programu od", "", 5, this);
		addFormField(akGodinaOdFF, smjer.akGodinaOd);
		akGodinaOdFF.setUserDefinedReportLongName("U nastavnom programu od akademske godine");
		// A negative space count pulls the next field closer to the previous one on the same row.
		simpleLayoutAddSpaces(-1);
		
		FormField akGodinaOd2FF = new TextFormField("F.akGodinaOd2", "/", "akademske godine", 5, this);
		addFormField(akGodinaOd2FF, smjer.akGodinaOd2);
		akGodinaOd2FF.setUserDefinedReportLongName("/ od akademske godine+1");
		simpleLayoutAddSpaces(-1);

		FormField akGodinaDoFF = new TextFormField("F.akGodinaDo", "do", "", 5, this);
		addFormField(akGodinaDoFF, smjer.akGodinaDo);
		akGodinaDoFF.setUserDefinedReportLongName("U nastavnom programu do akademske godine");
		simpleLayoutAddSpaces(-1);
		
		// This field is likewise filled from akGodinaDo plus one by afterFieldInput.
		FormField akGodinaDo2FF = new TextFormField("F.akGodinaDo2", "/", "akademske godine", 5, this);
		addFormField(akGodinaDo2FF, smjer.akGodinaDo2);
		akGodinaDo2FF.setUserDefinedReportLongName("/ do akademske godine+1");
		
		simpleLayoutAddNewline();			
							
	
		// Stored D and N map to the Da and Ne labels; these codes are also written directly by
		// beforeInsert and afterFieldInput.
		final String valDaNe[] = new String[] {"D", "N"};
				
		FormField ispisujeSeFF;
		if (GUIApplicationContext.getGuiVersion() == 1){
			ispisujeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSe", "Ispisuje se na potvrdi", "", 3, valDaNe, dispValDaNe, "D", false, this);
		}else{
			ispisujeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSe", "Ispisuje se na potvrdi", "", 3, valDaNe, dispValDaNe, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(ispisujeSeFF, smjer.ispisujeSe);
		ispisujeSeFF.setUserDefinedReportLongName("Ispisuje se na potvrdi");
		simpleLayoutAddSpaces(16);
		FormField ispisujeSeZavFF;
		if (GUIApplicationContext.getGuiVersion() == 1){
			ispisujeSeZavFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSeZav", "Ispisuje se na završnim dokumentima", "", 3, valDaNe, dispValDaNe, "D", false, this);
		}else{
			ispisujeSeZavFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSeZav", "Ispisuje se na završnim dokumentima", "", 3, valDaNe, dispValDaNe, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		}
		addFormField(ispisujeSeZavFF, smjer.ispisujeSeZav);
		ispisujeSeZavFF.setUserDefinedReportLongName("Ispisuje se na završnim dokumentima");
				
		simpleLayoutAddNewline();	

		final String valNastavnikIndex[] = new String[] {"N", "I"};
		final String dispValNastavnikIndex[] = new String[] {"Nositelj", "Izvođač"};
		
		FormField nastavnikIndexFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nastavnikIndex", "U indeksu se ispisuje", "", 8, valNastavnikIndex, dispValNastavnikIndex, "N", true, this);
		addFormField(nastavnikIndexFF, smjer.nastavnikIndex);

		simpleLayoutAddSpaces(8);
		String valModel[] = new String[] {"1", "2"};
		final String dispValModel[] = new String[] {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
		// Codes 1 and 2 are the two enrolment models, with 2 as the default; afterFieldInput and
		// afterFieldUpdate can overwrite this value with the model of the chosen parent element.
		FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 19, valModel, dispValModel, "2", false, this);
		addFormField(modelStudijFF, smjer.modelStudij);
	
		simpleLayoutAddNewline();

		
		FormField sifStudProgFF = new TextFormField("F.sifStudProg", "Šifra studijskog programa u Mozvagu", "", 5, this);
		addFormField(sifStudProgFF, smjer.sifStudProg);
				
		simpleLayoutAddSpaces(22);		
		
		// Catalog combo whose values are oznJezik from the jezik table, shown with nazJezik and
		// sorted by oznJezik in ascending order.
		ComboBoxFormField oznJezikIzvodjenjaStudijaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznJezikIzvodjenjaStudija", "Jezik izvođenja studija", "", 7, smjer.jezik.oznJezik, smjer.jezik.nazJezik, true, false, new WrapperField[] {smjer.jezik.oznJezik}, new String[] {"ASC"}, null, this);
		addFormField(oznJezikIzvodjenjaStudijaFF, smjer.oznJezikIzvodjenjaStudija);
		// The type-1-only rule is applied in afterFieldInput and afterFieldUpdate: type 1 defaults
		// the language to hr, and other types clear it.
		oznJezikIzvodjenjaStudijaFF.setDefaultToolTip("Samo za elemente strukture studija tipa 1 - Studij");
		
		simpleLayoutAddNewline();
		
		FormField komentarFF = new TextFormField("F.komentar", "Komentar uz studij", "", 45, this);
		addFormField(komentarFF, smjer.komentar);
		
		simpleLayoutAddNewline(2);
		
		addGraphicLine(14, 2, 20);
		
		// Draws the heading for the completion section between two separator lines.
		dodajNaslovOstalihJezika(14, 23, 40, "Završetak studija");
		
		addGraphicLine(14, 33, 41);
		
		// D, Z, P and V are kinds of final work, and N means there is none; any of the first four
		// makes ocjenaZavRad and obranaZavRad default to D.
		final String valPostojiVal[] = new String[] {"D", "Z", "P", "V", "N"};
		final String valPostojiText[] = new String[] {"Diplomski", "Završni", "Doktorski", "Specijalistički", "Nema"};
		
		FormField postojiDiplZavIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.postojiDiplZavIspit", "Završni/diplomski rad", "", 12, valPostojiVal, valPostojiText, "D", true, this);
		addFormField(postojiDiplZavIspitFF, smjer.postojiDiplZavIspit);

		simpleLayoutAddNewline();
		
		// ECTS points required for completion; a non-empty value makes chkTrajanjeIEctsBodove run
		// its procedure even for element types other than 1.
		FormField zavUkupnoECTSBodFF = new TextFormField("F.zavUkupnoECTSBod", "Potrebno ECTS bodova", "", 6, this);
		addFormField(zavUkupnoECTSBodFF, smjer.zavUkupnoECTSBod);
				
		FormField zavECTSOdAkGodinaFF = new TextFormField("F.zavECTSOdAkGodina", "od akademske godine", "", 5, this);
		addFormField(zavECTSOdAkGodinaFF, smjer.zavECTSOdAkGodina);
		zavECTSOdAkGodinaFF.setUserDefinedReportLongName("od akademske godine");
		simpleLayoutAddSpaces(-1);
		
		// Filled by afterFieldInput as zavECTSOdAkGodina plus one.
		FormField zavECTSOdAkGodina2FF = new TextFormField("F.zavECTSOdAkGodina2", "/", "", 5, this);
		addFormField(zavECTSOdAkGodina2FF, smjer.zavECTSOdAkGodina2);
		zavECTSOdAkGodina2FF.setUserDefinedReportLongName("/ od akademske godine+1");
		
		simpleLayoutAddNewline();

		// This field and obranaZavRad below are among the fields the constructor hides.
		FormField ocjenaZavRadFF;		 
		if (GUIApplicationContext.getGuiVersion() == 1){
			ocjenaZavRadFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ocjenaZavRad", "Rad se ocjenjuje", "", 3, valDaNe, dispValDaNe, "D", true, this);
		}else{
			ocjenaZavRadFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ocjenaZavRad", "Rad se ocjenjuje", "", 3, valDaNe, dispValDaNe, new Icon[] {yesIcon, noIcon}, "D", true, false, this);
		}
		addFormField(ocjenaZavRadFF, smjer.ocjenaZavRad);
		FormField obranaZavRadFF;
		if (GUIApplicationContext.getGuiVersion() == 1){
			obranaZavRadFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obranaZavRad", "Postoji obrana rada", "", 3, valDaNe, dispValDaNe, "D", true, this);
		}else{
			obranaZavRadFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obranaZavRad", "Postoji obrana rada", "", 3, valDaNe, dispValDaNe, new Icon[] {yesIcon, noIcon}, "D", true, false, this);
		}
		addFormField(obranaZavRadFF, smjer.obranaZavRad);
		
		simpleLayoutAddNewline();
		
		// Generation method and decimal count are chosen by beforeInsert and afterFieldInput from
		// the study-programme code; both fields are hidden.
		FormField sifNacGenUkOcjenaStudijFF = new TextFormField("F.sifNacGenUkOcjenaStudij", "Ukupna ocjena studija - način generiranja", "", 2, this);
		addFormField(sifNacGenUkOcjenaStudijFF, smjer.sifNacGenUkOcjenaStudij);
		
		simpleLayoutAddSpaces(-2);
		FormField brojDecimalaUkOcjenaStudijFF = new TextFormField("F.brojDecimalaUkOcjenaStudij", "- broj decimala", "", 2, this);
		addFormField(brojDecimalaUkOcjenaStudijFF, smjer.brojDecimalaUkOcjenaStudij);		
		
		simpleLayoutAddNewline();
		
		addGraphicLine(17, 2, 20);
		// Heading row for the names in the remaining languages, which the loop below appends.
		dodajNaslovOstalihJezika(17, 23, 42, "Naziv elementa strukture studija na ostalim jezicima");		
		addGraphicLine(17, 48, 26);

		//
		// Dodaj višejezične nazive na kraj modula
		//
		for (int i = 1; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
			simpleLayoutAddNewline();
			otherLangFF.setUserDefinedReportLongName(otherLangFF.getReportLongName() + " naziv elementa");
		}
		
	}
	
	/**
	 * Postavlja početne vrijednosti polja prije unosa novog elementa.
	 */
	@Override
		public void beforeInsert() {
		// The check for the /smjer/orgJed node is switched off while the institution fields are
		// filled in code, and it is switched back on at the end of the method.
		disableCheckAreaNode("/smjer/orgJed");
		// Globals.temUstanova provides the current institution's code and name.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		// Pushes the prefilled institution to the display before the next element code is looked
		// up.
		wrapperToForm();
		short max = getNextSifSmjer();
		// A return of -1 means the lookup failed and a message was already shown, so the code
		// field is left empty.
		if (max != -1) setValue(getFormField("F.sifSmjer"),new Short(max));
	
		setValue(getFormField("F.oznElUstNast"),"S");
		setValue(getFormField("F.izvodjenjeStudija"),"D");
		
		// Reads the wrapper value of the completion kind on a fresh insert; for D, Z, P or V,
		// grading and defence both default to D, and for anything else they are cleared.
		if(smjer.postojiDiplZavIspit.getString().equals("D")||
			smjer.postojiDiplZavIspit.getString().equals("Z")||
			smjer.postojiDiplZavIspit.getString().equals("P")||
			smjer.postojiDiplZavIspit.getString().equals("V")){
				setValue(getFormField("F.ocjenaZavRad"), "D");
				setValue(getFormField("F.obranaZavRad"), "D");
		}else{
			smjer.ocjenaZavRad.setNull();
			smjer.obranaZavRad.setNull();
		}
		
		// When a completion kind is set, the study-programme code chooses the overall-grade rule:
		// code 1 gives method 1 with 0 decimals, and any other code gives method 3 with 3
		// decimals.
		if(!smjer.postojiDiplZavIspit.isNull()) {
			if(smjer.razStudij.sifStudijProgram.getIntValue()==1){
				setValue(getFormField("F.sifNacGenUkOcjenaStudij"), 1);
				setValue(getFormField("F.brojDecimalaUkOcjenaStudij"), 0);
			}else{
				setValue(getFormField("F.sifNacGenUkOcjenaStudij"), 3);
				setValue(getFormField("F.brojDecimalaUkOcjenaStudij"), 3);
			}
		}
		else{
			smjer.sifNacGenUkOcjenaStudij.setNull();
			smjer.brojDecimalaUkOcjenaStudij.setNull();
		}
		
		// Refreshes the display again because the setNull calls above changed only the wrapper.
		wrapperToForm();
		// Institution and code are already filled, so the cursor starts at the element type.
		moveFocus(getFormField("F.sifTipSmjer"));	
		
		enableCheckAreaNode("/smjer/orgJed");
		
	}
	
	/** 
	 * Preddohvatne operacije vezane za neki upit nad trenutnim modulom. 
	 */
	@Override
	public void beforeQuery() {
		// Prefills the current institution before the user enters criteria, and puts the cursor on
		// the element code.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		
		moveFocus(getFormField("F.sifSmjer"));
	}
	
	/**
	 * Operacije koje se trebaju automatski napraviti poslije unosa podatka u polje (poslije provjere).
	 */

	public void afterFieldInput() {	
		// Only the branch for the currently focused field runs, so each input recomputes just the
		// values that depend on it.
		if(isFocusedField("F.akGodinaOd")){
			// Entering year N for the start year stores N+1 in the paired field; an empty start
			// year leaves the pair unchanged.
			if (!smjer.akGodinaOd.isNull())
				setValue(getFormField("F.akGodinaOd2"), smjer.akGodinaOd.getIntValue()+1);
		}else if(isFocusedField("F.akGodinaDo")){
			if (!smjer.akGodinaDo.isNull())
				setValue(getFormField("F.akGodinaDo2"), smjer.akGodinaDo.getIntValue()+1);
		}else if(isFocusedField("F.zavECTSOdAkGodina")){
			// Unlike the two year pairs above, an empty value here is passed along, so the paired
			// field follows it.
			if (!smjer.zavECTSOdAkGodina.isNull())
				setValue(getFormField("F.zavECTSOdAkGodina2"), smjer.zavECTSOdAkGodina.getIntValue()+1);
			else
				setValue(getFormField("F.zavECTSOdAkGodina2"), smjer.zavECTSOdAkGodina.getValue());
		}else if(isFocusedField("F.sifTipSmjer")) {
			// Type 1 gets the language hr if it is empty or a single space; any other type, or no
			// type, clears the language.
			if (!getFormField("F.sifTipSmjer").getWrapperField().isNull()){
				if(getFormField("F.sifTipSmjer").getWrapperField().getIntValue()==1) {
						if(getFormField("F.oznJezikIzvodjenjaStudija").getWrapperField().isNull() || getFormField("F.oznJezikIzvodjenjaStudija").getWrapperField().getString().equals(" ")){
							getFormField("F.oznJezikIzvodjenjaStudija").getWrapperField().setValue("hr");				
						}
				}else{
					getFormField("F.oznJezikIzvodjenjaStudija").getWrapperField().setNull();
				}
			}else{
				getFormField("F.oznJezikIzvodjenjaStudija").getWrapperField().setNull();
			}
			wrapperToForm();			
		}else if (isFocusedField("F.sifNadSmjer")) {
			// Copies the enrolment model of the chosen parent element within the same institution
			// into modelStudij; an empty parent code skips the query.
			if (!getFormField("F.sifNadSmjer").getWrapperField().isNull()) {
				try {
					DbStatement.executeSelectIntoAndRelease("SELECT modelStudij FROM smjer WHERE sifSmjer = " + getFormField("F.sifNadSmjer").getWrapperField().getQuotedFormatted() + " AND sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted(), new WrapperField[] {getFormField("F.modelStudij").getWrapperField()});
					wrapperToForm();
				}
				catch (SQLException ex) {
					setMessage(ex);
					return;
				}
			}
		}
		else if(isFocusedField("F.postojiDiplZavIspit")){
			// Repeats the completion defaults from beforeInsert whenever the completion kind
			// changes, including the grade rule chosen by the study-programme code.
			if(smjer.postojiDiplZavIspit.getString().equals("D")||
				smjer.postojiDiplZavIspit.getString().equals("Z")||
				smjer.postojiDiplZavIspit.getString().equals("P")||
				smjer.postojiDiplZavIspit.getString().equals("V")){
					setValue(getFormField("F.ocjenaZavRad"), "D");
					setValue(getFormField("F.obranaZavRad"), "D");
			}else{
				smjer.ocjenaZavRad.setNull();
				smjer.obranaZavRad.setNull();
				wrapperToForm();
			}
			
			if(!smjer.postojiDiplZavIspit.isNull()) {				
				if(smjer.razStudij.sifStudijProgram.getIntValue()==1){
					setValue(getFormField("F.sifNacGenUkOcjenaStudij"), 1);
					setValue(getFormField("F.brojDecimalaUkOcjenaStudij"), 0);
				}else{
					setValue(getFormField("F.sifNacGenUkOcjenaStudij"), 3);
					setValue(getFormField("F.brojDecimalaUkOcjenaStudij"), 3);
				}
				
			}else{
				smjer.sifNacGenUkOcjenaStudij.setNull();
				smjer.brojDecimalaUkOcjenaStudij.setNull();
			}
			wrapperToForm();
				
		}else if(isFocusedField("F.nacinIzvedbe")){
			// A mode of Z (Razlikovni) clears the completion kind and all four dependent fields;
			// other modes leave them unchanged.
			if(smjer.nacinIzvedbe.getFormatted().equals("Z")){
				setNullValue(getFormField("F.postojiDiplZavIspit"));	
				smjer.ocjenaZavRad.setNull(); 
				smjer.obranaZavRad.setNull();
				smjer.sifNacGenUkOcjenaStudij.setNull(); 
				smjer.brojDecimalaUkOcjenaStudij.setNull();
				wrapperToForm();
			}
		}
	}

	/**
	 * Operacije koje se trebaju automatski napraviti poslije provjere svih update-ova u modulu.
	 */
	@Override
	public void afterFieldUpdate() {
		// These two branches repeat the sifNadSmjer and sifTipSmjer handling in afterFieldInput,
		// so a change to either rule has to be made in both places.
		if (isFocusedField("F.sifNadSmjer")) {
			if (!getFormField("F.sifNadSmjer").getWrapperField().isNull()) {
				try {
					DbStatement.executeSelectIntoAndRelease("SELECT modelStudij FROM smjer WHERE sifSmjer = " + getFormField("F.sifNadSmjer").getWrapperField().getQuotedFormatted() + " AND sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted(), new WrapperField[] {getFormField("F.modelStudij").getWrapperField()});
					wrapperToForm();
				}
				catch (SQLException ex) {
					setMessage(ex);
					return;
				}
			}
		}else if(isFocusedField("F.sifTipSmjer")) {
			if (!getFormField("F.sifTipSmjer").getWrapperField().isNull()) {
				if(getFormField("F.sifTipSmjer").getWrapperField().getIntValue()==1) {
						if(getFormField("F.oznJezikIzvodjenjaStudija").getWrapperField().isNull() || getFormField("F.oznJezikIzvodjenjaStudija").getWrapperField().getString().equals(" ")){
							getFormField("F.oznJezikIzvodjenjaStudija").getWrapperField().setValue("hr");				
						}
				}else{
					getFormField("F.oznJezikIzvodjenjaStudija").getWrapperField().setNull();
				}
			}else{
				getFormField("F.oznJezikIzvodjenjaStudija").getWrapperField().setNull();
			}
			wrapperToForm();			
		}
		
	}
	
	/**
	 * Operacije koje se trebaju obaviti prije primjene promjena nastalih kod insert-a u modulu.
	 */
	@Override
		public boolean afterInsertPreCommit() {
		// The parent pre-commit step runs only if the check passes; otherwise false is returned
		// without calling it.
		if(chkTrajanjeIEctsBodove())
			return super.afterInsertPreCommit();
		return false;
	}
	
	/**
	 * Operacije koje se trebaju obaviti prije primjene promjena nastalih kod update-ova u modulu.
	 */
	@Override
		public boolean afterUpdatePreCommit() {
		// Same gate as for inserts: a failed check or a declined confirmation returns false before
		// the parent step.
		if(chkTrajanjeIEctsBodove())
			return super.afterUpdatePreCommit();
		return false;
	}

	
	/**
	 * Poziva proceduru provjeraZaRazinuStudija; ako ona vrati upozorenje,
	 * korisnik potvrđuje nastavak evidencije.
	 */
	private boolean chkTrajanjeIEctsBodove() {
		// The procedure is skipped for non-Studij types with no ECTS total; a type-2 element with
		// empty ECTS returns true directly, while the same element with a value of 180 is checked.
		if(smjer.sifTipSmjer.getIntValue()!=1 && smjer.zavUkupnoECTSBod.isNull())
			return true;
		
		try {
			CharField upozorenje = new CharField();
			// The procedure receives the institution and element codes and returns a single
			// warning text, which is empty when there is nothing to report.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE provjeraZaRazinuStudija(" + getFormField("F.sifVU").getWrapperField().getFormatted() + ", " + getFormField("F.sifSmjer").getWrapperField().getFormatted() + ")", new WrapperField[] {upozorenje});
			if(upozorenje.isNull())
				return true;
			else{
				// Escaped \n sequences in the warning become real line breaks, and the user's
				// answer to the confirmation becomes the result.
				return MessageDialog.askConfirm(this, upozorenje.getString().replace("\\n", "\n")+"\nŽelite li nastaviti s evidencijom?", "Informacija");
				
			}
		}
		catch (SQLException ex) {
			// A database error shows the message and blocks the commit by returning false.
			setMessage(ex);
			return false;
		}
	}
	
	/**
	 * Next free element code for the current institution: the procedure's maximum plus one (41
	 * gives 42), 1 when it returns null, and -1 after a database error.
	 */
	private short getNextSifSmjer() {
		WrapperField [] wf_sif = new WrapperField[] {new SmallintField()};
		short max = -1;
		try {
			// The institution code is passed quoted to maxSifSmjerZaVU, and the single result is
			// read into a smallint field.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE maxSifSmjerZaVU ("+Globals.temUstanova.sifOrgJed.getQuotedFormatted()+")", wf_sif);
			if(!wf_sif[0].isNull()) {
				max = wf_sif[0].getShort();
				max++;
			}
			else
				max = 1;
		}
		catch (SQLException e) {
			// The message is shown and max keeps -1, which beforeInsert treats as no value.
			setMessage(e);
		}
		return max;
	}
}
