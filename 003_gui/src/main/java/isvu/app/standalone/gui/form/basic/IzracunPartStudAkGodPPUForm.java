/*
 * Shows one participation-fee calculation record for a student in an academic year as a Swing form
 * bound to an IzracunPartStudAkGodPPUWrapper row. The constructor copies the euro flag from
 * Globals, builds the wrapper with the joined relations the fields read through, lays out the
 * fields in reading order, and then calls addToForm. The wrapper must exist before any field is
 * bound, and the flag must be set before layout, because it decides which currency leads in each
 * amount group. Insert, modify and delete actions are refused. beforeQuery prefills the
 * institution and focuses JMBAG, and refresh bolds the enrolment-mismatch combo when it holds 0.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IzracunPartStudAkGodPPUWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Each field is placed by the order of its addFormField call between simpleLayoutAddNewline and
 * simpleLayoutAddSpaces calls, so moving a block of calls moves it on screen.
 */
public class IzracunPartStudAkGodPPUForm extends FreeForm {

	/**
	 * Set only in setDefaultWrapper. Every addFormField binding below dereferences it, so
	 * setDefaultWrapper must run before setDefaultFormFields or the bindings fail with a
	 * NullPointerException.
	 */
	protected IzracunPartStudAkGodPPUWrapper izracunPartStudAkGodPPU;
	
	/**
	 * dfont is read from the provjeraUpisa combo during layout, and boldFont is its 14-point bold
	 * variant. refresh uses both, so they stay null until setDefaultFormFields has run.
	 */
	protected Font dfont, boldFont;
	
	/**
	 * prijeEura is a snapshot of Globals.g_prijeEura taken once per form, so a later change to the
	 * global does not change the layout of an existing form.
	 */
	boolean prijeEura;
	/**
	 * prikaziIznos is fixed to false here. It is passed as the third argument of addFormField for
	 * the three bracketed "evidentirani iznos" fields, which exist only when prijeEura is false.
	 */
	boolean prikaziIznos;

	/**
	 * The order is required: the flags first, because layout branches on prijeEura; the wrapper
	 * second, because fields bind to its members; the fields third; and addToForm last, once every
	 * field is registered.
	 */
	public IzracunPartStudAkGodPPUForm(FormFrame f) {
		super(f);
		prijeEura = Globals.g_prijeEura;
		prikaziIznos = false;
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The attach pattern is a single string of relation paths separated by "|". Each path is
		// one the bindings below read through, e.g. studStudijVUPPU/studVU/stud for imeStud and
		// prezStud, and temeljFinStudij for the financing-basis catalog.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(""
				+ "/izracunPartStudAkGodPPU/programskiUgovorVU"
				+ "|/izracunPartStudAkGodPPU/orgJed/genOrgJed"
				+ "|/izracunPartStudAkGodPPU/programskiUgovorVU/programskiUgovor"
				+ "|/izracunPartStudAkGodPPU/studStudijVUPPU"
				+ "|/izracunPartStudAkGodPPU/studStudijVUPPU/razStudij"
				+ "|/izracunPartStudAkGodPPU/studStudijVUPPU/studVU"
				+ "|/izracunPartStudAkGodPPU/studStudijVUPPU/studVU/stud"
				+ "|/izracunPartStudAkGodPPU/smjer"
				+ "|/izracunPartStudAkGodPPU/smjer2"
				+ "|/izracunPartStudAkGodPPU/znanstvenoPodrucje"
				+ "|/izracunPartStudAkGodPPU/znanstvenoPodrucje2"
				+ "|/izracunPartStudAkGodPPU/indUpis"
				+ "|/izracunPartStudAkGodPPU/temeljFinStudij"
		);
		// The assignment inside the call keeps the field and the form's wrapper the same instance,
		// so bindings made on the field attach to the wrapper the form queries.
		setWrapper(izracunPartStudAkGodPPU = new IzracunPartStudAkGodPPUWrapper(rwec));
		// The row order comes from the wrapper's own default, and this form adds no ordering of
		// its own.
		izracunPartStudAkGodPPU.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
			
		// The two icons are passed as an array aligned by index with result, so "D" shows the
		// accept icon and "N" shows the error icon.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			
		// The stored codes and the display texts are parallel arrays: "D" is shown as "Da" and "N"
		// as "Ne". Every yes/no combo below reuses them with the default "N".
		String result[] = { "D", "N" };
		String view[] = { "Da", "Ne" };
			
		// FF is reused for several catalog and code combos whose handles are not needed after
		// binding. Its value right after the provjeraUpisa combo is what dfont is read from.
		FormField FF;
		FormField sifVUFF;
		FormField nazVUFF;
		FormField orgJedNazGenOrgJedFF;
		FormField jmbagFF;
		FormField imeStudFF;
		FormField prezStudFF;
		FormField mbrStudStariFF;		
		FormField sifSmjerFF;
		FormField kratSmjerFF;
		FormField nazSmjerFF;
		FormField trajanjeStudija1FF;
		FormField nazZnanPodFF;
		FormField smjerSTEMFF;
		FormField sifSmjer2FF;
		FormField kratSmjer2FF;
		FormField nazSmjer2FF;
		FormField trajanjeStudija2FF;
		FormField nazZnanPod2FF;		
		FormField smjerSTEM2FF;
		FormField akGodinaFF;
		FormField akGodina2FF;
		FormField nastGodinaFF;		
		FormField rbrStudijPPUFF;		
		FormField prethAkGodinaFF;
		FormField prethAkGodina2FF;
		FormField mirovanje1SemPAGFF;
		FormField osvojioECTSuPAGFF;
		FormField nijeOsvojioECTSuPAGFF;
		FormField ECTSzaIzracunFF;
		FormField trajanjeStudiranjaStudijaFF;
		FormField maxVrijemeStudiranjaStudijaFF;
		FormField brojSubvencioniranihGodinaFF;
		FormField vecStudiraoFF;		
		FormField starijiOd25FF;
		FormField maturiraoPrije5FF;
		FormField koristiInvaliditetFF;
		FormField oslobodjenPoOdluciFF;
		FormField iznimnoUspjesanFF;
		FormField subvencioniranNaDrugomVUFF;		
		FormField iznosParticipacijeKNFF;
		FormField sifTemeljFinFF;
		FormField iznosParticipacijeFF;
		FormField datumIzracunaFF;
		FormField porukaIzracunaFF;
		FormField oznValutaIzracunFF;	
		FormField iznosParticipacijeEURFF;
		FormField puniIznosParticipacijeEURFF;
		FormField puniIznosParticipacijeKNFF;
		FormField maxIznosParticipacijeZaStudentaKNFF;
		FormField maxIznosParticipacijeZaStudentaEURFF;
		FormField maxIznosParticipacijeZaStudentaFF;
		FormField puniIznosParticipacijeFF;
		FormField vrijednostBodaKNFF;
		FormField vrijednostBodaEURFF;
		FormField vrijednostBodaFF;
		FormField vrKorekcijaFF;
		FormField bodoviIliProsjekZaKorekcijuFF;
		FormField postotakKorekcijaZaStudentaFF;

    	// PRVI RED - VU, SIFVU=5, NAZVU=30
		
		sifVUFF = new TextFormField("F.sifVU","Visoko učilište", "", 5, this);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
		addFormField(sifVUFF,izracunPartStudAkGodPPU.sifVU);

		// The empty label keeps the name on the same line right after the code field, and the same
		// holds for the other unlabeled fields below.
		nazVUFF = new TextFormField("F.nazVU", "", "",30,this);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
		addFormField(nazVUFF,izracunPartStudAkGodPPU.orgJed.nazOrgJed);
		nazVUFF.setUserDefinedReportLongName("Naziv VU");

		// The generic institution name is read two joins away through orgJed/genOrgJed, which the
		// attach pattern lists.
		orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF, izracunPartStudAkGodPPU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");


		// This ends the institution row, and the student identification row follows.
		simpleLayoutAddNewline();
		
		// podaci identifikacije studenta: JMBAG, Stud, MBR (LOKALNI)
		
		jmbagFF = new TextFormField("F.JMBAG", "Student", "",10,this);
		// JMBAG is a column of the main row, while the first and last name come through the joined
		// student relation.
		addFormField(jmbagFF,izracunPartStudAkGodPPU.JMBAG);
		
		imeStudFF = new TextFormField("F.imeStud", "", "", 15, this);
		addFormField(imeStudFF, izracunPartStudAkGodPPU.studStudijVUPPU.studVU.stud.imeStud);

		prezStudFF = new TextFormField("F.prezStud", "", "", 15, this);
		addFormField(prezStudFF, izracunPartStudAkGodPPU.studStudijVUPPU.studVU.stud.prezStud);

		// The local student number is read from studVU, one level above stud in the same join
		// chain.
		mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "", 14,this);
		addFormField(mbrStudStariFF,izracunPartStudAkGodPPU.studStudijVUPPU.studVU.mbrStudStari);
		mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");
		
		// ELEMENT STRUKTURE
		
		simpleLayoutAddNewline();
		// The graphic line and its label share the first argument 3, and each later section
		// repeats this pairing with 6, 9, 12 and 25.
		addGraphicLine(3, 2, 2);
		addFormLabel(new JLabel("Upisani element strukture studija"), 3, 5, 20, 1);
		simpleLayoutAddNewline();

		// The first structure element binds the code to the main row's sifSmjer and the short and
		// full names through the smjer join.
		sifSmjerFF = new TextFormField("F.sifSmjer", "Upisani smjer", "", 5, this);
		addFormField(sifSmjerFF,izracunPartStudAkGodPPU.sifSmjer);

		kratSmjerFF = new TextFormField("F.kratSmjer", "", "", 7, this);
		addFormField(kratSmjerFF,izracunPartStudAkGodPPU.smjer.kratSmjer);

		nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 30, this);
		addFormField(nazSmjerFF,izracunPartStudAkGodPPU.smjer.nazSmjer);

		simpleLayoutAddSpaces(-1);

		trajanjeStudija1FF = new TextFormField("F.trajanjeStudija1", "Trajanje studija", "", 4, this);
		addFormField(trajanjeStudija1FF,izracunPartStudAkGodPPU.trajanjeStudija1);
		trajanjeStudija1FF.setDefaultToolTip("Trajanje studijskog programa u godinama");

		simpleLayoutAddNewline();

		// The scientific area comes through the znanstvenoPodrucje join, separate from
		// znanstvenoPodrucje2 used for the second element.
		nazZnanPodFF = new TextFormField("F.nazZnanPod", "Znanstveno područje za smjer", "",20,this);
		addFormField(nazZnanPodFF,izracunPartStudAkGodPPU.znanstvenoPodrucje.nazZnanstvenoPodrucje);
		simpleLayoutAddSpaces(2);

		// A yes/no combo over result and view with the icons, defaulting to "N". The same call
		// shape is repeated for every D/N flag below.
		smjerSTEMFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerSTEM","Nastavnički unutar STEM","",3,result,view,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		addFormField(smjerSTEMFF,izracunPartStudAkGodPPU.smjerSTEM);
			
		simpleLayoutAddNewline();
		addGraphicLine(6, 2, 2);
		addFormLabel(new JLabel("Upisani drugi element strukture studija (za dvopredmetne studije)"), 6, 5, 40, 1);
		simpleLayoutAddNewline();
		
		// This mirrors the first element field for field but binds sifSmjer2, smjer2,
		// trajanjeStudija2, znanstvenoPodrucje2 and smjerSTEM2, so the two blocks must change
		// together.
		sifSmjer2FF = new TextFormField("F.sifSmjer2", "Upisani smjer", "", 5, this);
		addFormField(sifSmjer2FF,izracunPartStudAkGodPPU.sifSmjer2);

		kratSmjer2FF = new TextFormField("F.kratSmjer2", "", "", 7, this);
		addFormField(kratSmjer2FF,izracunPartStudAkGodPPU.smjer2.kratSmjer);

		nazSmjer2FF = new TextFormField("F.nazSmjer2", "", "", 30, this);
		addFormField(nazSmjer2FF,izracunPartStudAkGodPPU.smjer2.nazSmjer);

		simpleLayoutAddSpaces(-1);

		trajanjeStudija2FF = new TextFormField("F.trajanjeStudija2", "Trajanje studija", "", 4, this);
		addFormField(trajanjeStudija2FF,izracunPartStudAkGodPPU.trajanjeStudija2);
		trajanjeStudija2FF.setDefaultToolTip("Trajanje studijskog programa u godinama");

		simpleLayoutAddNewline();

		nazZnanPod2FF = new TextFormField("F.nazZnanPod2", "Znanstveno područje za smjer", "",20,this);
		addFormField(nazZnanPod2FF,izracunPartStudAkGodPPU.znanstvenoPodrucje2.nazZnanstvenoPodrucje);
		simpleLayoutAddSpaces(2);

		smjerSTEM2FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerSTEM2","Nastavnički unutar STEM","",3,result,view,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		addFormField(smjerSTEM2FF,izracunPartStudAkGodPPU.smjerSTEM2);
		
		// PODACI O UPISU
		simpleLayoutAddNewline();
		addGraphicLine(9, 2, 2);
		addFormLabel(new JLabel("Podaci o upisu"), 9, 5, 15, 1);

		simpleLayoutAddSpaces(54);

		// This combo uses its own coding, unlike result/view: "0" is shown as "Da" (a mismatch
		// exists) and "1" as "Ne", with default "1". refresh tests for 0, so swapping these codes
		// would invert the highlighting.
		String resultUpis[] = { "0", "1" };
		String viewUpis[] = { "Da", "Ne" };

		FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.provjeraUpisa","Postoji neslaganje s upisnim listovima","", 2, resultUpis, viewUpis, "1", false, this);
		addFormField(FF, izracunPartStudAkGodPPU.provjeraUpisa);
	    
		// This must run while FF still holds the provjeraUpisa combo, because FF is reassigned a
		// few lines later and dfont would then come from another component.
		dfont = FF.getFormComponent().getFont();

		// deriveFont(int, float) keeps the family and sets bold at 14 points. Example: a 12-point
		// plain dfont gives a 14-point bold boldFont.
		boldFont = dfont.deriveFont(Font.BOLD, 14f);		
	    
		simpleLayoutAddNewline();
		// The "/" suffix joins akGodina and akGodina2 into one year pair, and prethAkGodina below
		// uses the same pattern.
		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "/", 4, this);
		addFormField(akGodinaFF,izracunPartStudAkGodPPU.akGodina);
		simpleLayoutAddSpaces(-1);
		akGodina2FF = new TextFormField("F.akGodina2", "", "", 4, this);
		addFormField(akGodina2FF,izracunPartStudAkGodPPU.akGodina2);

		nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 4, this);
		addFormField(nastGodinaFF,izracunPartStudAkGodPPU.nastGodina);
		
		// indikator upisa
		FF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifIndUpis", "Indikator upisa", "", 18, izracunPartStudAkGodPPU.indUpis.sifIndUpis, izracunPartStudAkGodPPU.indUpis.opisIndUpis, false, true, new WrapperField[] { izracunPartStudAkGodPPU.indUpis.sifIndUpis }, new String[] { "ASC" }, null, this);
		addFormField(FF, izracunPartStudAkGodPPU.sifIndUpis);

		simpleLayoutAddNewline();		
			
		// The level catalog is reached through studStudijVUPPU/razStudij, and the chosen code is
		// stored in the main row's sifRazStudij.
		FF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifRazStudij", "Razina studija", "", 15, izracunPartStudAkGodPPU.studStudijVUPPU.razStudij.sifRazStudij, izracunPartStudAkGodPPU.studStudijVUPPU.razStudij.nazRazStudij, false, true, new WrapperField[] { izracunPartStudAkGodPPU.studStudijVUPPU.razStudij.sifRazStudij }, new String[] { "ASC" }, null, this);
		addFormField(FF, izracunPartStudAkGodPPU.sifRazStudij);
		
		simpleLayoutAddSpaces(2);		
		rbrStudijPPUFF = new TextFormField("F.rbrStudijPPU", "Redni broj studija na razini", "", 4, this);
		addFormField(rbrStudijPPUFF,izracunPartStudAkGodPPU.rbrStudijPPU);

		// DODATNO ZA IZRAČUN		
		simpleLayoutAddNewline();
		addGraphicLine(12, 2, 2);
		addFormLabel(new JLabel("Parametri izračuna"), 12, 5, 15, 1);		
		simpleLayoutAddNewline();
		
		// The programme contract catalog is read two joins deep through
		// programskiUgovorVU/programskiUgovor. Both paths are listed in the attach pattern.
		FF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifProgramskiUgovor", "Programski ugovor", "", 35, izracunPartStudAkGodPPU.programskiUgovorVU.programskiUgovor.sifProgramskiUgovor, izracunPartStudAkGodPPU.programskiUgovorVU.programskiUgovor.nazProgramskiUgovor, false, true, new WrapperField[] { izracunPartStudAkGodPPU.programskiUgovorVU.programskiUgovor.sifProgramskiUgovor }, new String[] { "ASC" }, null, this);
		addFormField(FF, izracunPartStudAkGodPPU.sifProgramskiUgovor);
		simpleLayoutAddNewline();
		
		// The eligibility flags from here to subvencioniranNaDrugomVU are all D/N combos
		// defaulting to "N". The space counts between them only align the columns.
		vecStudiraoFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vecStudirao","Već studirao na ovoj razini","",3,result,view,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		addFormField(vecStudiraoFF,izracunPartStudAkGodPPU.vecStudirao);

		simpleLayoutAddSpaces(6);
		
		starijiOd25FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.starijiOd25","Stariji od 25 godina","",3,result,view,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		addFormField(starijiOd25FF,izracunPartStudAkGodPPU.starijiOd25);
		
		simpleLayoutAddNewline();

		maturiraoPrije5FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.maturiraoPrije5","Maturirao prije više od 5 godina","",3,result,view,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		addFormField(maturiraoPrije5FF,izracunPartStudAkGodPPU.maturiraoPrije5);
	
		simpleLayoutAddSpaces(4);

		koristiInvaliditetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiInvaliditet","Invaliditet od 60% ili više","",3,result,view,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		addFormField(koristiInvaliditetFF,izracunPartStudAkGodPPU.koristiInvaliditet);
		simpleLayoutAddNewline();

		oslobodjenPoOdluciFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oslobodjenPoOdluci","Oslobođen participacije po odluci VU/Senata", "",3,result,view,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		addFormField(oslobodjenPoOdluciFF,izracunPartStudAkGodPPU.oslobodjenPoOdluci);

		simpleLayoutAddSpaces(7);

		iznimnoUspjesanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.iznimnoUspjesan","Iznimno uspješan", "",3,result,view,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		addFormField(iznimnoUspjesanFF,izracunPartStudAkGodPPU.iznimnoUspjesan);

		simpleLayoutAddNewline();

		subvencioniranNaDrugomVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.subvencioniranNaDrugomVU","Pri upisu na VU subvencioniran drugdje","",3,result,view,new Icon[]{yesIcon,noIcon},"N",false,false,this);
		addFormField(subvencioniranNaDrugomVUFF,izracunPartStudAkGodPPU.subvencioniranNaDrugomVU);
	
		simpleLayoutAddNewline();

		// This shows the time studied next to the maximum time allowed for a subsidy, followed by
		// the count of subsidised years already used.
		trajanjeStudiranjaStudijaFF = new TextFormField("F.trajanjeStudiranjaStudija", "Trajanje studiranja studija", "", 5, this);
		addFormField(trajanjeStudiranjaStudijaFF,izracunPartStudAkGodPPU.trajanjeStudiranjaStudija);

		simpleLayoutAddSpaces(-1);				
		
		maxVrijemeStudiranjaStudijaFF = new TextFormField("F.maxVrijemeStudiranjaStudija", "Maks. trajanje studiranja za subvenciju", "", 5, this);
		addFormField(maxVrijemeStudiranjaStudijaFF,izracunPartStudAkGodPPU.maxVrijemeStudiranjaStudija);
		
		simpleLayoutAddSpaces(5);

		brojSubvencioniranihGodinaFF = new TextFormField("F.brojSubvencioniranihGodina", "Broj subvencioniranih godina", "", 5,this);
		addFormField(brojSubvencioniranihGodinaFF,izracunPartStudAkGodPPU.brojSubvencioniranihGodina);
		brojSubvencioniranihGodinaFF.setDefaultToolTip("Iskorišteno subvencija");

		simpleLayoutAddNewline();

		// With prijeEura true, kn is the labelled first field and eur follows after "/". Otherwise
		// eur leads, kn follows, and a third bracketed field shows the currency-neutral recorded
		// column. The max-amount and participation-amount groups below follow the same rule.
		if(prijeEura){

			puniIznosParticipacijeKNFF = new TextFormField("F.puniIznosParticipacijeKN", "Puni iznos participacije za znan. područje", "kn",6, this);
			addFormField(puniIznosParticipacijeKNFF,izracunPartStudAkGodPPU.puniIznosParticipacijeKN);
			puniIznosParticipacijeKNFF.setDefaultToolTip("Puni iznos participacije za znan. područje (kn)");
			puniIznosParticipacijeKNFF.setUserDefinedReportLongName("Puni iznos participacije za znan. područje (kn)");

			simpleLayoutAddSpaces(-2);

			puniIznosParticipacijeEURFF = new TextFormField("F.puniIznosParticipacijeEUR", "/", "eur",6,this);
			addFormField(puniIznosParticipacijeEURFF,izracunPartStudAkGodPPU.puniIznosParticipacijeEUR);
			puniIznosParticipacijeEURFF.setDefaultToolTip("Puni iznos participacije za znan. područje (eur)");
			puniIznosParticipacijeEURFF.setUserDefinedReportLongName("Puni iznos participacije za znan. područje (eur)");

			vrijednostBodaKNFF = new TextFormField("F.vrijednostBodaKN", "Vrijednost ECTS boda", "kn", 6, this);
			addFormField(vrijednostBodaKNFF,izracunPartStudAkGodPPU.vrijednostBodaKN);
			vrijednostBodaKNFF.setDefaultToolTip("Vrijednost ECTS boda (kn)");
			vrijednostBodaKNFF.setUserDefinedReportLongName("Vrijednost ECTS boda (kn)");
			
			simpleLayoutAddSpaces(-2);
			
			vrijednostBodaEURFF = new TextFormField("F.vrijednostBodaEUR", "/", "eur", 6, this);
			addFormField(vrijednostBodaEURFF,izracunPartStudAkGodPPU.vrijednostBodaEUR);
			vrijednostBodaEURFF.setDefaultToolTip("Vrijednost ECTS boda (eur)");
			vrijednostBodaEURFF.setUserDefinedReportLongName("Vrijednost ECTS boda (eur)");

		} else {

			// In this branch puniIznosParticipacijeFF and vrijednostBodaFF are also created. When
			// prijeEura is true, the puniIznosParticipacije and vrijednostBoda columns get no form
			// field at all.
			puniIznosParticipacijeEURFF = new TextFormField("F.puniIznosParticipacijeEUR", "Puni iznos participacije za znan. područje", "eur",6,this);
			addFormField(puniIznosParticipacijeEURFF,izracunPartStudAkGodPPU.puniIznosParticipacijeEUR);
			puniIznosParticipacijeEURFF.setDefaultToolTip("Puni iznos participacije za znan. područje (eur)");
			puniIznosParticipacijeEURFF.setUserDefinedReportLongName("Puni iznos participacije za znan. područje (eur)");

			simpleLayoutAddSpaces(-1);

			puniIznosParticipacijeKNFF = new TextFormField("F.puniIznosParticipacijeKN", "/", "kn", 6, this);
			addFormField(puniIznosParticipacijeKNFF,izracunPartStudAkGodPPU.puniIznosParticipacijeKN);
			puniIznosParticipacijeKNFF.setDefaultToolTip("Puni iznos participacije za znan. područje (kn)");
			puniIznosParticipacijeKNFF.setUserDefinedReportLongName("Puni iznos participacije za znan. područje (kn)");

			simpleLayoutAddSpaces(-1);

			// The "(" label and ")" suffix wrap the value in brackets. Its third addFormField
			// argument is prikaziIznos, which is false here.
			puniIznosParticipacijeFF = new TextFormField("F.puniIznosParticipacije", "(", ")", 6,this);
			addFormField(puniIznosParticipacijeFF,izracunPartStudAkGodPPU.puniIznosParticipacije, prikaziIznos);
			puniIznosParticipacijeFF.setDefaultToolTip("Puni iznos participacije za znan. područje - evidentirani iznos");		

			vrijednostBodaEURFF = new TextFormField("F.vrijednostBodaEUR", "Vrijednost ECTS boda", "eur", 6, this);
			addFormField(vrijednostBodaEURFF,izracunPartStudAkGodPPU.vrijednostBodaEUR);
			vrijednostBodaEURFF.setDefaultToolTip("Vrijednost ECTS boda (eur)");
			vrijednostBodaEURFF.setUserDefinedReportLongName("Vrijednost ECTS boda (eur)");

			simpleLayoutAddSpaces(-1);

			vrijednostBodaKNFF = new TextFormField("F.vrijednostBodaKN", "/", "kn", 6, this);
			addFormField(vrijednostBodaKNFF,izracunPartStudAkGodPPU.vrijednostBodaKN);
			vrijednostBodaKNFF.setDefaultToolTip("Vrijednost ECTS boda (kn)");
			vrijednostBodaKNFF.setUserDefinedReportLongName("Vrijednost ECTS boda (kn)");

			simpleLayoutAddSpaces(-1);

			vrijednostBodaFF = new TextFormField("F.vrijednostBoda", "(", ")", 6,this);
			addFormField(vrijednostBodaFF,izracunPartStudAkGodPPU.vrijednostBoda, prikaziIznos);
			vrijednostBodaFF.setDefaultToolTip("Vrijednost ECTS boda - evidentirani iznos");
		}
		
		simpleLayoutAddNewline();

		// The previous academic year (PAG) is the year the following ECTS and rest-period fields
		// refer to.
		prethAkGodinaFF = new TextFormField("F.prethAkGodina", "Prethodna akademska godina (PAG)", "/", 4, this);
		addFormField(prethAkGodinaFF,izracunPartStudAkGodPPU.prethAkGodina);
		simpleLayoutAddSpaces(-1);
		prethAkGodina2FF = new TextFormField("F.prethAkGodina2", "", "", 4, this);
		addFormField(prethAkGodina2FF,izracunPartStudAkGodPPU.prethAkGodina2);

		simpleLayoutAddSpaces(4);
				
		// This flags whether the student rested one semester in PAG, and it sits on the same line
		// as the PAG year pair.
		mirovanje1SemPAGFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mirovanje1SemPAG", "Miruje jedan semestar u PAG", "", 3, result, view, new Icon[]{yesIcon,noIcon}, "N", false, false, this);
		addFormField(mirovanje1SemPAGFF,izracunPartStudAkGodPPU.mirovanje1SemPAG);

		simpleLayoutAddNewline();
		
		// Earned ECTS, enrolled-but-unearned ECTS and ECTS used for the calculation are shown side
		// by side for comparison.
		osvojioECTSuPAGFF = new TextFormField("F.osvojioECTSuPAG", "Osvojeno ECTS u PAG", "", 6,this);
		addFormField(osvojioECTSuPAGFF,izracunPartStudAkGodPPU.osvojioECTSuPAG);

		simpleLayoutAddSpaces(6);
		
		nijeOsvojioECTSuPAGFF = new TextFormField("F.nijeOsvojioECTSuPAG", "Upisano, a neosvojeno ECTS u PAG", "", 6, this);
		addFormField(nijeOsvojioECTSuPAGFF,izracunPartStudAkGodPPU.nijeOsvojioECTSuPAG);
		
		simpleLayoutAddSpaces(3);
		
		ECTSzaIzracunFF = new TextFormField("F.ECTSzaIzracun", "ECTS za izračun", "", 6,this);
		addFormField(ECTSzaIzracunFF,izracunPartStudAkGodPPU.ECTSzaIzracun);

		simpleLayoutAddNewline();

		// This repeats the currency ordering of the full-amount group for the student's maximum
		// participation amount.
		if(prijeEura){
			
			maxIznosParticipacijeZaStudentaKNFF = new TextFormField("F.maxIznosParticipacijeZaStudentaKN","Maksimalni iznos participacije za studenta","kn",6,this);
			addFormField(maxIznosParticipacijeZaStudentaKNFF,izracunPartStudAkGodPPU.maxIznosParticipacijeZaStudentaKN);
			maxIznosParticipacijeZaStudentaKNFF.setDefaultToolTip("Maksimalni iznos participacije za studenta (kn)");
			maxIznosParticipacijeZaStudentaKNFF.setUserDefinedReportLongName("Maksimalni iznos participacije za studenta (kn)");

			simpleLayoutAddSpaces(-2);

			maxIznosParticipacijeZaStudentaEURFF = new TextFormField("F.maxIznosParticipacijeZaStudentaEUR","/","eur",6,this);
			addFormField(maxIznosParticipacijeZaStudentaEURFF,izracunPartStudAkGodPPU.maxIznosParticipacijeZaStudentaEUR);
			maxIznosParticipacijeZaStudentaEURFF.setDefaultToolTip("Maksimalni iznos participacije za studenta ('eur')");	
			maxIznosParticipacijeZaStudentaEURFF.setUserDefinedReportLongName("Maksimalni iznos participacije za studenta (eur)");

		} else {

			maxIznosParticipacijeZaStudentaEURFF = new TextFormField("F.maxIznosParticipacijeZaStudentaEUR","Maksimalni iznos participacije za studenta","eur",6,this);
			addFormField(maxIznosParticipacijeZaStudentaEURFF,izracunPartStudAkGodPPU.maxIznosParticipacijeZaStudentaEUR);
			maxIznosParticipacijeZaStudentaEURFF.setDefaultToolTip("Maksimalni iznos participacije za studenta ('eur')");	
			maxIznosParticipacijeZaStudentaEURFF.setUserDefinedReportLongName("Maksimalni iznos participacije za studenta (eur)");

			simpleLayoutAddSpaces(-1);

			maxIznosParticipacijeZaStudentaKNFF = new TextFormField("F.maxIznosParticipacijeZaStudentaKN","/","kn",6,this);
			addFormField(maxIznosParticipacijeZaStudentaKNFF,izracunPartStudAkGodPPU.maxIznosParticipacijeZaStudentaKN);		
			maxIznosParticipacijeZaStudentaKNFF.setDefaultToolTip("Maksimalni iznos participacije za studenta (kn)");
			maxIznosParticipacijeZaStudentaKNFF.setUserDefinedReportLongName("Maksimalni iznos participacije za studenta (kn)");

			simpleLayoutAddSpaces(-1);

			// The bracketed recorded maximum amount exists only outside the prijeEura branch, like
			// the other bracketed fields.
			maxIznosParticipacijeZaStudentaFF = new TextFormField("F.maxIznosParticipacijeZaStudenta","(",")",6,this);	
			addFormField(maxIznosParticipacijeZaStudentaFF,izracunPartStudAkGodPPU.maxIznosParticipacijeZaStudenta, prikaziIznos);	
			maxIznosParticipacijeZaStudentaFF.setDefaultToolTip("Maksimalni iznos participacije za studenta - evidentirani iznos");		
		}
		
		simpleLayoutAddNewline();

		// The six codes "1" to "6" pair by position with the six labels, and the default is "1".
		// Codes 1 and 2 correct by grade average. Codes 3 to 6 correct by earned ECTS across
		// disability × rest-period cases, e.g. "4" means no disability but with a rest period.
		vrKorekcijaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrKorekcija","Primjenjena vrsta korekcije vrijednosti boda","",35,new String[]{"1","2","3","4","5","6"},new String[]{"Prema prosjeku svih ocjena","Prema prosjeku ocjena u prethodnoj ak. godini","Prema osvojenim ECTS bodovima (nema invaliditet, nema mirovanje)","Prema osvojenim ECTS bodovima (nema invaliditet, ima mirovanje)","Prema osvojenim ECTS bodovima (ima invaliditet, nema mirovanje)","Prema osvojenim ECTS bodovima (ima invaliditet, ima mirovanje)"},"1",false,this);
		addFormField(vrKorekcijaFF,izracunPartStudAkGodPPU.vrKorekcija);

		simpleLayoutAddNewline();

		// One column holds either points or an average, depending on which correction type
		// vrKorekcija records.
		bodoviIliProsjekZaKorekcijuFF = new TextFormField("F.bodoviIliProsjekZaKorekciju","Bodovi ili prosjek za korekciju","",6,this);
		addFormField(bodoviIliProsjekZaKorekcijuFF,izracunPartStudAkGodPPU.bodoviIliProsjekZaKorekciju);

		// The correction percentage is shown after the value it was derived from.
		postotakKorekcijaZaStudentaFF = new TextFormField("F.postotakKorekcijaZaStudenta","Postotak korekcije","",6,this);
		addFormField(postotakKorekcijaZaStudentaFF,izracunPartStudAkGodPPU.postotakKorekcijaZaStudenta);

		simpleLayoutAddNewline();

		// The "Izračunate vrijednosti" section starts here, and everything below is calculation
		// output.
		addGraphicLine(25, 2, 2);
		addFormLabel(new JLabel("Izračunate vrijednosti"), 25, 5, 15, 1);

		simpleLayoutAddNewline();

		// The calculation date and currency share one line, separated by a wide spacer.
		datumIzracunaFF = new TextFormField("F.datumIzracuna", "Datum izračuna", "", 8,this);
		addFormField(datumIzracunaFF,izracunPartStudAkGodPPU.datumIzracuna);
		
		simpleLayoutAddSpaces(33);	

		oznValutaIzracunFF = new TextFormField("F.oznValutaIzracun","Valuta izračuna","",4,this);
		// The third argument is !prijeEura, the same slot the bracketed fields fill with
		// prikaziIznos.
		addFormField(oznValutaIzracunFF,izracunPartStudAkGodPPU.oznValutaIzracun,!prijeEura);

		simpleLayoutAddNewline();
		
		// The financing-basis catalog is read through the temeljFinStudij join and sorted
		// ascending by code. Its handle is kept in a named variable, unlike the other catalog
		// combos.
		sifTemeljFinFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifTemeljFin", "Temelj financiranja", "", 23, izracunPartStudAkGodPPU.temeljFinStudij.sifTemeljFin, izracunPartStudAkGodPPU.temeljFinStudij.opisTemeljFin, false, true,new WrapperField[] { izracunPartStudAkGodPPU.temeljFinStudij.sifTemeljFin}, new String[] { "ASC" }, null, this);
		addFormField(sifTemeljFinFF,izracunPartStudAkGodPPU.sifTemeljFin);

		// The final participation amount uses the same currency ordering, with a bracketed
		// recorded amount only in the else branch.
		if(prijeEura){

			iznosParticipacijeKNFF = new TextFormField("F.iznosParticipacijeKN", "Iznos participacije", "kn", 6, this);
			addFormField(iznosParticipacijeKNFF,izracunPartStudAkGodPPU.iznosParticipacijeKN);
			iznosParticipacijeKNFF.setDefaultToolTip("Iznos participacije (kn)");
			iznosParticipacijeKNFF.setUserDefinedReportLongName("Iznos participacije (kn)");

			simpleLayoutAddSpaces(-2);					

			iznosParticipacijeEURFF = new TextFormField("F.iznosParticipacijeEUR","/", "eur", 6, this);
			addFormField(iznosParticipacijeEURFF,izracunPartStudAkGodPPU.iznosParticipacijeEUR);
			iznosParticipacijeEURFF.setDefaultToolTip("Iznos participacije (eur)");
			iznosParticipacijeEURFF.setUserDefinedReportLongName("Iznos participacije (eur)");

		} else {

			iznosParticipacijeEURFF = new TextFormField("F.iznosParticipacijeEUR", "Iznos participacije", "eur", 6, this);
			addFormField(iznosParticipacijeEURFF,izracunPartStudAkGodPPU.iznosParticipacijeEUR);
			iznosParticipacijeEURFF.setDefaultToolTip("Iznos participacije (eur)");
			iznosParticipacijeEURFF.setUserDefinedReportLongName("Iznos participacije (eur)");		

			simpleLayoutAddSpaces(-1);
			
			iznosParticipacijeKNFF = new TextFormField("F.iznosParticipacijeKN", "/", "kn", 6, this);
			addFormField(iznosParticipacijeKNFF,izracunPartStudAkGodPPU.iznosParticipacijeKN);
			iznosParticipacijeKNFF.setDefaultToolTip("Iznos participacije (kn)");
			iznosParticipacijeKNFF.setUserDefinedReportLongName("Iznos participacije (kn)");

			simpleLayoutAddSpaces(-1);
	
			iznosParticipacijeFF = new TextFormField("F.iznosParticipacije", "(", ")", 6,this);
			addFormField(iznosParticipacijeFF,izracunPartStudAkGodPPU.iznosParticipacije, prikaziIznos);
			iznosParticipacijeFF.setDefaultToolTip("Iznos participacije - evidentirani iznos");
		}

		simpleLayoutAddNewline();

		// The 57-column width lets the calculation message span roughly the full form width on its
		// own line.
		porukaIzracunaFF = new TextFormField("F.porukaIzracuna", "Poruka uz izračun", "", 57,this);
		addFormField(porukaIzracunaFF,izracunPartStudAkGodPPU.porukaIzracuna);

	}
	

	/**
	 * These three action names must match the labels exactly, including the key hint, because
	 * equals is case-sensitive. Any other action falls through to the superclass check. A null
	 * action would throw here rather than reach super.
	 */
	@Override
		 protected boolean isActionPermittedRoot(String action) {
		 if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) return false;
		 return super.isActionPermittedRoot(action);
	}
		
	/**
	 * The three institution fields are filled from Globals.temUstanova by field name, so the names
	 * must match those given in setDefaultFormFields. Focus then moves to JMBAG so the user can
	 * type a student identifier first.
	 */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

		moveFocus(getFormField("F.JMBAG"));
	}
	
	/**
	 * super.refresh runs first so the wrapper value read below belongs to the current record.
	 */
	@Override
	public void refresh() {
		super.refresh();

		FormField potrebnaProvjera = getFormField("F.provjeraUpisa");

		// The reset is needed because the font persists on the component. Without it, a record
		// with 0 followed by one with 1 would leave the second shown bold.
		potrebnaProvjera.getFormComponent().setFont(dfont);

		// neslaganje s upisnim listovima (vrijednost 0) istakni podebljanim fontom
		if (fsa.isStableState()){
			if (potrebnaProvjera.getWrapperField().getIntValue() == 0)
				potrebnaProvjera.getFormComponent().setFont(boldFont);
		}

	}
	
}
