/*
 * Lays out one credential letter per call on a custom-sized portrait paper, showing a person's
 * postal address, login name and identifier. If a password is supplied it adds the password and
 * notes about using it. outputToReport stores the nine field wrappers and calls the base class's
 * procesRow, and onEveryRow reads them back to print the page. A null password switches the title,
 * the introduction and the notes to a notice-only variant. The counter i starts each page after
 * the first with a page break.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;

import java.awt.Font;
import java.sql.SQLException;

public class AAIUserOmotnicaReport extends IsvuFreeReport {

	private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD, 12);
	private Font helveticaBold_16 = new Font("Sanserif", Font.BOLD, 16);
	private Font helveticaBold_15 = new Font("Sanserif", Font.BOLD, 15);
	private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN, 11);
	private Font helveticaBold_11 = new Font("Sanserif", Font.BOLD, 11);
	private Font helveticaBold_9 = new Font("Sanserif", Font.BOLD, 9);
	
	protected WrapperField nazMatOrgJed;
	protected WrapperField ulicaBr;
	protected WrapperField postOzn;
	protected WrapperField nazMjesto;
	protected WrapperField oznOsoba;
	protected WrapperField imePrezimeTitula;
	protected WrapperField aaiUID;
	protected WrapperField password;
	protected WrapperField aaiKorisnickaOznaka;

	/**
	 * Number of pages laid out by this instance, used only to decide the page break in onEveryRow.
	 */
	private int i = 0;

	public AAIUserOmotnicaReport() {
		super("");

		setPaper(new MyPortraitPaper());

		setMargin(new Margin(0.7, 0.7, 0.7, 0.7));
	}

	/**
	 * Declared as an inner class so its constructor can hand the enclosing report to the base
	 * paper class. It fixes the page size and imageable area instead of using a standard sheet.
	 */
	public class MyPortraitPaper extends CommonStyleSheet.CommonStyleSheetPaper {
		public MyPortraitPaper() {
			super(AAIUserOmotnicaReport.this);
			setSize(576, 884);
			setImageableArea(25, 25, getWidth() - 25, getHeight() - 25);
		}

		public final boolean isLandscape() {
			return false;
		}

	}

	/**
	 * The parameter order differs from the order of the assignments below: nazMjesto comes before
	 * postOzn, and aaiKorisnickaOznaka before password. Callers must follow the parameter list.
	 */
	public void outputToReport(
			WrapperField nazMatOrgJed,
			WrapperField ulicaBr,
			WrapperField nazMjesto,
			WrapperField postOzn,
			WrapperField oznOsoba,
			WrapperField imePrezimeTitula,
			WrapperField aaiUID,
			WrapperField aaiKorisnickaOznaka, 
			WrapperField password) throws SQLException {
		this.nazMatOrgJed = nazMatOrgJed;
		this.ulicaBr = ulicaBr;
		this.postOzn = postOzn;
		this.nazMjesto = nazMjesto;
		this.oznOsoba = oznOsoba;
		this.imePrezimeTitula = imePrezimeTitula;
		this.aaiUID = aaiUID;
		this.aaiKorisnickaOznaka = aaiKorisnickaOznaka;
		this.password = password;
		
		super.procesRow();
	}

	@Override
	public void onEveryRow() throws SQLException {

		// Every page, including the first, begins with a blank line. For later pages the break
		// comes after that line.
		println();
		if (i > 0) addPageBreak();

		i++;

		setCurrentIndent(0.1);
		setFont(helveticaBold_12);
		// Recipient block at indent 0.1. The organisational unit line is left out when that field
		// is null, and the address is printed as street, then postal code and place on one line.
		println("Prima : " + imePrezimeTitula.getFormatted());
		if (!nazMatOrgJed.isNull()) println(nazMatOrgJed);
		println(ulicaBr.getFormatted() + ", " + postOzn.getFormatted() + " " + nazMjesto.getFormatted());
		println();

		setCurrentIndent(0);

		println();

		println();
		setFont(helveticaBold_15);
		// The password decides which letter is printed. Null gives the notice that an existing
		// login may be used; non-null gives the letter assigning new credentials.
		if (password == null) {
			printpos(0, "Obavijest o korištenju AAI@EduHr korisničke oznake za pristup ISVU", getMaxCurrentLineWidthInches(), 2);
		} else {
			printpos(0, "Korisnička oznaka, identifikator korisnika i lozinka za AAI@EduHr", getMaxCurrentLineWidthInches(), 2);
		}
		println();
		println();

		setCurrentIndent(0.1);
		setFont(helveticaPlain_11);
		
		if (password == null) {
			printWrapped("     Omogućeno Vam je da za pristup ISVU koristite prethodno dodijeljenu korisničku oznaku i lozinku za pristup sustavima koji koriste Autentikacijsku i autorizacijsku infrastrukturu sustava znanosti i visokog obrazovanja u Republici Hrvatskoj (AAI@EduHr).", 0, 6.1);						
		} else {
			printWrapped("     Dodjeljuje Vam se korisnička oznaka, identifikator korisnika i lozinka za usluge i sustave koji koriste Autentikacijsku i autorizacijsku infrastrukturu sustava znanosti i visokog obrazovanja u Republici Hrvatskoj (AAI@EduHr).", 0, 6.1);			
		}
		println();
		
		printWrapped("     Korisnička oznaka koristi se prilikom interinstitucionalne autentikacije, a jedinstvena je u sustavu AAI@EduHr.", 0, 6.1);
		println();

		printWrapped("     Identifikator korisnika kojim se identificira osoba na matičnoj ustanovi (lokalno) može se rabiti za (lokalnu) autentikaciju.", 0, 6.1);
		println();

		// Credential rows at indent 1, with bold labels and plain values, the opposite of the
		// student letter. The trailing spaces in the labels line the values up.
		setCurrentIndent(1);

		println();
		setFont(helveticaBold_11);
		print("Korisnička oznaka:       ");
		setFont(helveticaPlain_11);
		println(aaiKorisnickaOznaka.getFormatted());
		println();

		setFont(helveticaBold_11);
		print("Identifikator korisnika:    ");
		setFont(helveticaPlain_11);
		println(aaiUID.getFormatted());
		println();

		// The password row and its extra blank line appear only when a password was passed.
		if (password != null) {
			setFont(helveticaBold_11);
			print("Lozinka:                ");
			setFont(helveticaPlain_11);
			println(password);
			println();
			println();
		}

		setFont(helveticaBold_11);
		setCurrentIndent(0);
		// The heading is plural when a password is present, because several notes follow, and
		// singular otherwise, because only the case-sensitivity note is printed.
		if (password != null)
			println("Napomene: ");
		else
			println("Napomena: ");
		println();

		setFont(helveticaPlain_11);
		printWrapped("     Korisničku oznaku, identifikator korisnika i lozinku treba unijeti doslovno onako kako su napisani, paziti na velika i mala slova.", 0, 6.1);
		println();

		// Notes that apply only to a newly issued password: when it activates, the change
		// deadline, and where to change it.
		if (password != null) {
			printWrapped("     Lozinka ne vrijedi odmah nakon ispisa. Treba pričekati neko vrijeme kako bi se aktivirala. U slučaju da ni sljedeći dan nakon izdavanja ne vrijedi, javite se službi koja Vam je izdala lozinku.", 0, 6.1);
			println();
			printWrapped("     Lozinku je potrebno promijeniti u roku od 48 sati. Ako to ne učinite, moći ćete je koristiti još 5 puta, nakon čega se zaključava AAI@EduHr elektronički identitet. Za otključavanje zaključanog identiteta javite se službi koja Vam je izdala lozinku.", 0, 6.1);
			println();
			// With no oznOsoba, two separate paragraphs about access and instructions are printed;
			// otherwise one combined paragraph.
			if (oznOsoba.isNull()) {
				printWrapped("     Dodijeljena korisnička oznaka i lozinka koristi se i za pristup ISVU Studomatu koji je dostupan na adresi:  https://www.pelveza.hr/studomat", 0, 6.1);
				println();
				printWrapped("     Upute za korištenje Studomata i druge informacije o Informacijskom sustavu visokih učilišta (ISVU) možete naći na adresi:  http://www.pelveza.hr", 0, 6.1);
				println();
			} else {
				printWrapped("     Dodijeljena korisnička oznaka i lozinka koristi se i za pristup Informacijskom sustavu visokih učilišta (ISVU). Upute za korištenje ISVU aplikacija i druge informacije o ISVU-u možete naći na adresi:  http://www.pelveza.hr", 0, 6.1);
				println();
			}  
			printWrapped("     Lozinku možete izmijeniti na adresi:  https://login.aaiedu.hr/promjenazaporke", 0, 6.1);
			println();

			printWrapped("     Upute za izmjenu lozinke nalaze se na adresi: ", 0, 6.1); 
			printWrapped("www.aaiedu.hr/za-krajnje-korisnike/cesto-postavljana-pitanja/kako-promijeniti-zaporku-u-sustavu-aaieduhr", 0, 6.1);
			println();

		}
		// The closing pointer for further reading is printed on every page, whether or not a
		// password was given.
		printWrapped("     Više o Autentikacijskoj i autorizacijskoj infrastrukturi možete pročitati na adresi:", 0, 6.1);
		printWrapped("                                                      www.aaiedu.hr", 0, 6.1);
	}
}
