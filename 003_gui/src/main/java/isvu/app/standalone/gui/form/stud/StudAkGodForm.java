/*
 * Builds a Swing form over a single StudAkGodWrapper that shows and edits a student's data for one
 * academic year: institution, year, marital status, health insurance, scholarship flags,
 * food-entitlement level, residence, housing, parents and supporter. The constructor runs three
 * steps in order. setDefaultWrapper creates the wrapper with its expand constraint and row
 * ordering. setDefaultFormFields binds each form field to a wrapper column and places it with the
 * simple flow layout. Then addToForm is called. FreeForm later calls the overridden hooks:
 * beforeQuery presets the base institution, afterFieldInput derives the second year of the pair,
 * isActionPermittedRoot refuses one action, and afterUpdatePostCommit runs a referential check on
 * the student key. All of these read and write the shared studAkGod wrapper, which is also the
 * inherited wrapper.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudAkGodWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Ostali akademski podatci o studentu u akademskoj godini.

 * @see     hr.fer.zpm.app.standalone.gui.frame.FormFrame
 */
public class StudAkGodForm extends FreeForm {

   /**
    * StudAkGod wrapper koji odgovara formi.
    */
	protected StudAkGodWrapper studAkGod;

   /**
    * Konstruktor.
    * Nakon poziva konstruktora nadređene klase postavlja wrapper i polja obrasca.
    * @param  frame            nadređeni prozor.
    */
	public StudAkGodForm(FormFrame frame) {
		super(frame);

		// The wrapper must exist before the fields are built, because every addFormField call in
		// setDefaultFormFields reads a column from studAkGod. Swapping these two calls would
		// dereference a null studAkGod.
		setDefaultWrapper();
		setDefaultFormFields();
		// addToForm runs only after all fields, labels and lines are registered, so it sees the
		// complete layout.
		addToForm();
	}

	/**
	 * Creates the expand constraint, hands it the detach pattern, and builds the wrapper for the
	 * base institution code held in Globals.temUstanova. It then sets the row order used when
	 * records are fetched.
	 */
	public void setDefaultWrapper() {
	   RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

      String detachPattern =
         "/studAkGod/stud/nivoPravaVlasnikP/*" +
         "|/studAkGod/stud/orgJed" +
         "|/studAkGod/stud/progIzobrazbe" +
         "|/studAkGod/stud/struka" +
         "|/studAkGod/stud/skola" +
         "|/studAkGod/stud/narod" +
         "|/studAkGod/stud/opcina" +
         "|/studAkGod/stud/mjesto" +
         "|/studAkGod/orgJed/*" +
         "|/studAkGod/mjestoPreb/*" +
         "|/studAkGod/mjestoStan/*";
      rwec.setDetachPattern(detachPattern);
      // The chained assignment makes studAkGod and the inherited wrapper the same object, so
      // setOrderBy below and the hooks work on one instance. The order arrays are parallel:
      // institution name ascending, academic year descending (newest first), then surname and
      // first name ascending.
      setWrapper(studAkGod = new StudAkGodWrapper(rwec,
               Globals.temUstanova.sifOrgJed.getInteger()));

      // poredak dohvaćenih zapisa
		wrapper.setOrderBy(new WrapperField[] {
				studAkGod.orgJed.nazOrgJed, studAkGod.akGodina, studAkGod.stud.prezStud, studAkGod.stud.imeStud },
			new String[] {"ASC", "DESC", "ASC", "ASC" });
	}

   /**
    * Postavlja polja i labele obrasca.
	 */
	public void setDefaultFormFields() {
		// The id "F.sifVU" is how beforeQuery finds this field through getFormField. Renaming it
		// here would break that lookup.
		FormField sifVUFF = new TextFormField("F.sifVU", "Nadležno visoko učilište u ak. godini", "", 5, this);
		addFormField(sifVUFF, studAkGod.sifVU);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
		// The institution code cannot be changed on update; it is only filled in by beforeQuery.
		sifVUFF.setUpdateEnabled(false);

		// An empty label puts the institution name on the same row, directly after its code. The
		// same code-then-description pairing with an empty label repeats throughout the form.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 28, this);
		addFormField(orgJedNazOrgJedFF, studAkGod.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog učilišta");

		simpleLayoutAddSpaces(2);

      // "F.akGodina" is both the field that beforeQuery focuses and the trigger checked in
      // afterFieldInput. Keep the id in step with those string literals.
      FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 4, this);
      addFormField(akGodinaFF, studAkGod.akGodina);

      simpleLayoutAddSpaces(-1);

      // akGodina2 normally needs no typing: afterFieldInput fills it with the first year plus one,
      // so entering N here gives N+1 there.
      FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
      addFormField(akGodina2FF, studAkGod.akGodina2);

      simpleLayoutAddNewline();

		// Student
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, studAkGod.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG studenta");

		FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 20, this);
		addFormField(studImeStudFF, studAkGod.stud.imeStud);
		studImeStudFF.setDefaultToolTip("Ime studenta");

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 25, this);
		addFormField(studPrezStudFF, studAkGod.stud.prezStud);
		studPrezStudFF.setDefaultToolTip("Prezime studenta");

		simpleLayoutAddNewline();

    	// Bracno stanje
		String[] valuesBrak = {"1", "2", "3", "4"};
		// Parallel arrays: the stored code "1" to "4" sits at the same index as its display text,
		// so adding a status means adding to both arrays in the same position. "1" is passed as
		// the default value.
		String[] displayValuesBrak = {"neoženjen-neudana", "oženjen-udana", "razveden/razvedena", "udovac/udovica"};
		FormField oznBrakFF = ComboBoxFormFieldFactory.createComboBoxFormField(
										"F.oznBrak", "Bračno stanje", "", 10, valuesBrak, displayValuesBrak, "1",
										true, this);
		addFormField(oznBrakFF, studAkGod.oznBrak);

		simpleLayoutAddSpaces(1);

		// Zdravstveno osiguranje atributi
		FormField sifZdravOsigFF = new TextFormField("F.sifZdravOsig", "Zdravstveno osiguranje", "", 2, this);
		addFormField(sifZdravOsigFF, studAkGod.sifZdravOsig);

		FormField zdravOsigOpisZdravOsigFF = new TextFormField("F.zdravOsigOpisZdravOsig", "", "", 22, this);
		addFormField(zdravOsigOpisZdravOsigFF, studAkGod.zdravOsig.opisZdravOsig);

		simpleLayoutAddNewline();

      // The D/N pair and its Da/Ne labels are shared by all three yes/no combo boxes below, in
      // both GUI versions.
      String[] valuesDN = {"D", "N"};
      String[] displayValuesDN = {"Da", "Ne"};

      // The icons are loaded unconditionally but used only in the branches where the GUI version
      // is not 1.
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

      // student prima stipendiju
      if (GUIApplicationContext.getGuiVersion() == 1) {
         // In GUI version 1 the flag combos are plain text. Otherwise the icon overload is used,
         // with icons in the same order as valuesDN, so "D" shows the accept icon and "N" the
         // error icon. The spacing between the two flags also differs: 20 here, 14 in the other
         // branch.
         FormField studentPrimaStipendijuFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentPrimaStipendiju",
               "Student prima stipendiju", "", 4, valuesDN, displayValuesDN, "1", true, this);
         addFormField(studentPrimaStipendijuFF, studAkGod.studentPrimaStipendiju);

         simpleLayoutAddSpaces(20);

         // student studira istovremeno i na još nekom visokom učilištu
         FormField studentStudiraNaDrugomVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentStudiraNaDrugomVU",
               "Student studira na drugom visokom učilištu", "", 4, valuesDN, displayValuesDN, "1", true, this);
         addFormField(studentStudiraNaDrugomVUFF, studAkGod.studentStudiraNaDrugomVU);
      } else {
         // The icon variant also takes an extra boolean after the default flag, which the version
         // 1 call does not pass.
         FormField studentPrimaStipendijuFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentPrimaStipendiju",
               "Student prima stipendiju", "", 4, valuesDN, displayValuesDN,
               new Icon[]{yesIcon, noIcon},
               "1", true, false, this);
         addFormField(studentPrimaStipendijuFF, studAkGod.studentPrimaStipendiju);

         simpleLayoutAddSpaces(14);

         // student studira istovremeno i na još nekom visokom učilištu
         FormField studentStudiraNaDrugomVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentStudiraNaDrugomVU",
               "Student studira na drugom visokom učilištu", "", 4, valuesDN, displayValuesDN,
               new Icon[]{yesIcon, noIcon},
               "1", true, false, this);
         addFormField(studentStudiraNaDrugomVUFF, studAkGod.studentStudiraNaDrugomVU);
      }

      simpleLayoutAddNewline();

      // trenutna razina prava na prehranu
      FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Trenutna razina prava na prehranu", "", 3, this);
      // The level code belongs to the related stud record, not to the year record itself. Its name
      // is read through stud.nivoPravaVlasnikP, the path listed first in the detach pattern.
      addFormField(sifNivoaPravaFF, studAkGod.stud.sifNivoaPrava);
      sifNivoaPravaFF.setDefaultToolTip("Šifra");
      FormField nazNivoaPravaFF = new TextFormField("F.nazNivoaPrava", "", "", 18, this);
      addFormField(nazNivoaPravaFF, studAkGod.stud.nivoPravaVlasnikP.nazNivoaPrava);
      nazNivoaPravaFF.setDefaultToolTip("Opis");

      // upisni list na temeljnoj ustanovi
      if (GUIApplicationContext.getGuiVersion() == 1) {
         // As with the scholarship flags, version 1 gets a plain combo and other versions get the
         // icon variant.
         FormField upisNaTemUstanoviFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisNaTemUstanovi",
               "Upisni list na temeljnoj ustanovi u ak. godini", "", 4, valuesDN, displayValuesDN, "1", true, this);
         addFormField(upisNaTemUstanoviFF, studAkGod.upisNaTemUstanovi);
      } else {
         FormField upisNaTemUstanoviFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisNaTemUstanovi",
               "Upisni list na temeljnoj ustanovi u ak. godini", "", 4, valuesDN, displayValuesDN,
               new Icon[]{yesIcon, noIcon},
               "1", true, false, this);
         addFormField(upisNaTemUstanoviFF, studAkGod.upisNaTemUstanovi);

         // The tooltip depends on the application name prefix. The "isvustud" build describes
         // levels below postgraduate and the "isvupds" build describes the postgraduate level. Any
         // other name, and GUI version 1, gets no tooltip here.
         if (ApplicationContext.getApplicationName().startsWith("isvustud")) {
            upisNaTemUstanoviFF.setDefaultToolTip("Informacija postoji li upisni list studenta u ak. godini na razinama ispod poslijediplomske razine");
         } else
         if (ApplicationContext.getApplicationName().startsWith("isvupds")) {
            upisNaTemUstanoviFF.setDefaultToolTip("Informacija postoji li upisni list studenta u ak. godini na poslijediplomskoj razini");
         }
      }

      simpleLayoutAddNewline();

		// Prebivaliste atributi
		// labela za prebivaliste
		JLabel labela1 = new FormLabel("Prebivalište");
		// Section headings are placed with explicit numeric positions, not the flow layout. Each
		// heading and its graphic lines share the same first argument (6 here, then 10, 14 and 19
		// in later sections), so moving a section means changing all of them together.
		addFormLabel(labela1, 6, 3, 7, 1);
		addGraphicLine(6, 9, 5);
		addGraphicLine(6, 43, 22);
		// Calling darker() twice makes every heading the same deep blue; the other three headings
		// repeat this call.
		labela1.setForeground(Color.blue.darker().darker());

		simpleLayoutAddSpaces(13);

	   FormField datPrebOdFF = new TextFormField("F.datPrebOd", "Datum izdavanja potvrde o prebivalištu", "", 7, this);
		addFormField(datPrebOdFF, studAkGod.datPrebOd);

		simpleLayoutAddNewline(1);

		// The residence location is split into a country code, a postal code and a place name. The
		// name comes from the mjestoPreb relation named in the detach pattern.
		FormField oznDrzavaPrebFF = new TextFormField("F.oznDrzavaPreb", "Država i mjesto", "", 3, this);
		addFormField(oznDrzavaPrebFF, studAkGod.oznDrzavaPreb);
		oznDrzavaPrebFF.setDefaultToolTip("Oznaka države prebivališta");

		FormField postOznPrebFF = new TextFormField("F.postOznPreb", "", "", 7, this);
		addFormField(postOznPrebFF, studAkGod.postOznPreb);
		postOznPrebFF.setDefaultToolTip("Poštanska oznaka mjesta prebivališta");

		FormField mjestoPrebNazMjestoFF = new TextFormField("F.mjestoPrebNazMjesto", "", "", 32, this);
		addFormField(mjestoPrebNazMjestoFF, studAkGod.mjestoPreb.nazMjesto);
		mjestoPrebNazMjestoFF.setDefaultToolTip("Naziv mjesta prebivališta");

		simpleLayoutAddNewline();

		// The municipality code is a column of the year record, and its name is resolved through
		// the opcinaPreb relation.
		FormField sifOpcinaPrebFF = new TextFormField("F.sifOpcinaPreb", "Općina", "", 4, this);
		addFormField(sifOpcinaPrebFF, studAkGod.sifOpcinaPreb);
		sifOpcinaPrebFF.setDefaultToolTip("Šifra općine prebivališta");

		FormField opcinaPrebNazOpcinaFF = new TextFormField("F.opcinaPrebNazOpcina", "", "", 25, this);
		addFormField(opcinaPrebNazOpcinaFF, studAkGod.opcinaPreb.nazOpcina);
		opcinaPrebNazOpcinaFF.setDefaultToolTip("Naziv općine prebivališta");

		simpleLayoutAddNewline();

		FormField ulicaBrPrebFF = new TextFormField("F.ulicaBrPreb", "Ulica i broj", "", 30, this);
		addFormField(ulicaBrPrebFF, studAkGod.ulicaBrPreb);

		FormField telPrebFF = new TextFormField("F.telPreb", "Tel.", "", 10, this);
		addFormField(telPrebFF, studAkGod.telPreb);

		simpleLayoutAddNewline();

		// labela za stanovanje
		JLabel labela2 = new FormLabel("Stanovanje");
		addFormLabel(labela2, 10, 3, 7, 1);
		addGraphicLine(10, 9, 5);
		addGraphicLine(10, 60, 5);
		labela2.setForeground(Color.blue.darker().darker());

		simpleLayoutAddSpaces(13);

		// Housing status is a code plus a description read through the statStan relation.
		FormField sifStatStanFF = new TextFormField("F.sifStatStan", "Status stanovanja", "", 2, this);
		addFormField(sifStatStanFF, studAkGod.sifStatStan);
		sifStatStanFF.setDefaultToolTip("Šifra statusa stanovanja");

		FormField statStanOpisStatStanFF = new TextFormField("F.statStanOpisStatStan", "", "", 31, this);
		addFormField(statStanOpisStatStanFF, studAkGod.statStan.opisStatStan);
		statStanOpisStatStanFF.setDefaultToolTip("Opis statusa stanovanja");

		simpleLayoutAddNewline();

		// This block mirrors the residence block field for field, but binds to the ...Stan columns
		// and the mjestoStan and opcinaStan relations.
		FormField oznDrzavaStanFF = new TextFormField("F.oznDrzavaStan", "Država i mjesto", "", 3, this);
		addFormField(oznDrzavaStanFF, studAkGod.oznDrzavaStan);
		oznDrzavaStanFF.setDefaultToolTip("Oznaka države stanovanja");

		FormField postOznStanFF = new TextFormField("F.postOznStan", "", "", 7, this);
		addFormField(postOznStanFF, studAkGod.postOznStan);
		postOznStanFF.setDefaultToolTip("Poštanska oznaka mjesta stanovanja");

		FormField mjestoStanNazMjestoFF = new TextFormField("F.mjestoStanNazMjesto", "", "", 32, this);
		addFormField(mjestoStanNazMjestoFF, studAkGod.mjestoStan.nazMjesto);
		mjestoStanNazMjestoFF.setDefaultToolTip("Naziv mjesta stanovanja");

		simpleLayoutAddNewline();

		FormField sifOpcinaStanFF = new TextFormField("F.sifOpcinaStan", "Općina", "", 4, this);
		addFormField(sifOpcinaStanFF, studAkGod.sifOpcinaStan);
		sifOpcinaStanFF.setDefaultToolTip("Šifra općine stanovanja");

		FormField opcinaStanNazOpcinaFF = new TextFormField("F.opcinaStanNazOpcina", "", "", 25, this);
		addFormField(opcinaStanNazOpcinaFF, studAkGod.opcinaStan.nazOpcina);
		opcinaStanNazOpcinaFF.setDefaultToolTip("Naziv općine stanovanja");
		
		simpleLayoutAddNewline();

		FormField ulicaBrStanFF = new TextFormField("F.ulicaBrStan", "Ulica i broj", "", 30, this);
		addFormField(ulicaBrStanFF, studAkGod.ulicaBrStan);

		FormField telStanFF = new TextFormField("F.telStan", "Tel.", "", 10, this);
		addFormField(telStanFF, studAkGod.telStan);

		simpleLayoutAddNewline();

		// labela za roditelje
		JLabel labela3 = new FormLabel("Roditelji");
      // The "Roditelji" heading shares row 14 with the "majka" and "otac" labels placed below. In
      // each following row the mother's code and text come first, then simpleLayoutAddSpaces(1),
      // then the father's pair, keeping the two columns under their labels.
      addFormLabel(labela3, 14, 3, 7, 1);
      addGraphicLine(14, 7, 7);
		addGraphicLine(14, 19, 26);
		addGraphicLine(14, 49, 16);
      labela3.setForeground(Color.blue.darker().darker());

      JLabel labela4 = new FormLabel("majka");
		addFormLabel(labela4, 14, 15, 7, 1);

		JLabel labela5 = new FormLabel("otac");
		addFormLabel(labela5, 14, 46, 7, 1);

		simpleLayoutAddNewline(1);

		// Each education entry shows three fields: a code, a short form from strSpremaMajka or
		// strSpremaOtac, and a full name.
		FormField sifStrSpMajkaFF = new TextFormField("F.sifStrSpMajka", "Stručna sprema", "", 3, this);
		addFormField(sifStrSpMajkaFF, studAkGod.sifStrSpMajka);
		sifStrSpMajkaFF.setDefaultToolTip("Šifra stručne spreme");

		FormField strSpremaMajkaKratStrSpremaFF = new TextFormField("F.strSpremaMajkaKratStrSprema", "", "", 6, this);
		addFormField(strSpremaMajkaKratStrSpremaFF, studAkGod.strSpremaMajka.kratStrSprema);
		strSpremaMajkaKratStrSpremaFF.setDefaultToolTip("Kratica stručne spreme");

		FormField strSpremaMajkaNazStrSpremaFF = new TextFormField("F.strSpremaMajkaNazStrSprema", "", "", 15, this);
		addFormField(strSpremaMajkaNazStrSpremaFF, studAkGod.strSpremaMajka.nazStrSprema);
		strSpremaMajkaNazStrSpremaFF.setDefaultToolTip("Naziv stručne spreme");

		simpleLayoutAddSpaces(1);

		FormField sifStrSpOtacFF = new TextFormField("F.sifStrSpOtac", "", "", 3, this);
		addFormField(sifStrSpOtacFF, studAkGod.sifStrSpOtac);
		sifStrSpOtacFF.setDefaultToolTip("Šifra stručne spreme");

		FormField strSpremaOtacKratStrSpremaFF = new TextFormField("F.strSpremaOtacKratStrSprema", "", "", 6, this);
		addFormField(strSpremaOtacKratStrSpremaFF, studAkGod.strSpremaOtac.kratStrSprema);
		strSpremaOtacKratStrSpremaFF.setDefaultToolTip("Kratica stručne spreme");

		FormField strSpremaOtacNazStrSpremaFF = new TextFormField("F.strSpremaOtacNazStrSprema", "", "", 15, this);
		addFormField(strSpremaOtacNazStrSpremaFF, studAkGod.strSpremaOtac.nazStrSprema);
		strSpremaOtacNazStrSpremaFF.setDefaultToolTip("Naziv stručne spreme");

		simpleLayoutAddNewline();

		// This row and the two after it each keep the same mother-then-father pattern of a code
		// field and a 22-wide description field.
		FormField sifPostignutoObrazovanjeMajkaFF = new TextFormField("F.sifPostignutoObrazovanjeMajka", "Postignuto obrazovanje", "", 3, this);
		addFormField(sifPostignutoObrazovanjeMajkaFF, studAkGod.sifPostignutoObrazovanjeMajka);
		sifPostignutoObrazovanjeMajkaFF.setDefaultToolTip("Šifra postignutog obrazovanja");

		FormField postignutoObrMajkaNazPostignutoObrFF = new TextFormField("F.postignutoObrMajkaNazPostignutoObr", "", "", 22, this);
		addFormField(postignutoObrMajkaNazPostignutoObrFF, studAkGod.postignutoObrazovanjeMajka.nazPostignutoObrazovanje);
		postignutoObrMajkaNazPostignutoObrFF.setDefaultToolTip("Opis postignutog obrazovanja");

		simpleLayoutAddSpaces(1);

		FormField sifPostignutoObrazovanjeOtacFF = new TextFormField("F.sifPostignutoObrazovanjeOtac", "", "", 3, this);
		addFormField(sifPostignutoObrazovanjeOtacFF, studAkGod.sifPostignutoObrazovanjeOtac);
		sifPostignutoObrazovanjeOtacFF.setDefaultToolTip("Šifra postignutog obrazovanja");

		FormField postignutoObrOtacnazPostignutoObrFF = new TextFormField("F.postignutoObrOtacNazPostignutoObr", "", "", 22, this);
		addFormField(postignutoObrOtacnazPostignutoObrFF, studAkGod.postignutoObrazovanjeOtac.nazPostignutoObrazovanje);
		postignutoObrOtacnazPostignutoObrFF.setDefaultToolTip("Opis postignutog obrazovanja");

		simpleLayoutAddNewline();

		FormField sifZanimanjeMajkaFF = new TextFormField("F.sifZanimanjeMajka", "Zanimanje", "", 3, this);
		addFormField(sifZanimanjeMajkaFF, studAkGod.sifZanimanjeMajka);
		sifZanimanjeMajkaFF.setDefaultToolTip("Šifra zanimanja");

		FormField zanimanjeMajkaOpisZanimanjeFF = new TextFormField("F.zanimanjeMajkaOpisZanimanje", "", "", 22, this);
		addFormField(zanimanjeMajkaOpisZanimanjeFF, studAkGod.zanimanjeMajka.opisZanimanje);
		zanimanjeMajkaOpisZanimanjeFF.setDefaultToolTip("Opis zanimanja");

		simpleLayoutAddSpaces(1);

		FormField sifZanimanjeOtacFF = new TextFormField("F.sifZanimanjeOtac", "", "", 3, this);
		addFormField(sifZanimanjeOtacFF, studAkGod.sifZanimanjeOtac);
		sifZanimanjeOtacFF.setDefaultToolTip("Šifra zanimanja");

		FormField zanimanjeOtacOpisZanimanjeFF = new TextFormField("F.zanimanjeOtacOpisZanimanje", "", "", 22, this);
		addFormField(zanimanjeOtacOpisZanimanjeFF, studAkGod.zanimanjeOtac.opisZanimanje);
		zanimanjeOtacOpisZanimanjeFF.setDefaultToolTip("Opis zanimanja");

		simpleLayoutAddNewline();

		FormField sifPolUZanMajkaFF = new TextFormField("F.sifPolUZanMajka", "Položaj u zanimanju", "", 3, this);
		addFormField(sifPolUZanMajkaFF, studAkGod.sifPolUZanMajka);
		sifPolUZanMajkaFF.setDefaultToolTip("Šifra položaja u zanimanju");

		FormField polUZanMajkaOpisPolUZanimanjuFF = new TextFormField("F.polUZanMajkaOpisPolUZanimanju", "", "", 22, this);
		addFormField(polUZanMajkaOpisPolUZanimanjuFF, studAkGod.polUZanMajka.opisPolUZanimanju);
		polUZanMajkaOpisPolUZanimanjuFF.setDefaultToolTip("Opis položaja u zanimanju");

		simpleLayoutAddSpaces(1);

		FormField sifPolUZanOtacFF = new TextFormField("F.sifPolUZanOtac", "", "", 3, this);
		addFormField(sifPolUZanOtacFF, studAkGod.sifPolUZanOtac);
		sifPolUZanOtacFF.setDefaultToolTip("Šifra položaja u zanimanju");

		FormField polUZanOtacOpisPolUZanimanjuFF = new TextFormField("F.polUZanOtacOpisPolUZanimanju", "", "", 22, this);
		addFormField(polUZanOtacOpisPolUZanimanjuFF, studAkGod.polUZanOtac.opisPolUZanimanju);
		polUZanOtacOpisPolUZanimanjuFF.setDefaultToolTip("Opis položaja u zanimanju");

		simpleLayoutAddNewline();

		// Uzdrzavatelj atributi
		// labela za uzdrzavatelja
		JLabel labela6 = new FormLabel("Uzdržavatelj");
		addFormLabel(labela6, 19, 3, 7, 1);
		addGraphicLine(19, 9, 5);
		addGraphicLine(19, 59, 6);
		labela6.setForeground(Color.blue.darker().darker());

		simpleLayoutAddSpaces(13);

		// The supporter block uses the same code-plus-description pairs as the parents, but with a
		// single column and 30-wide descriptions.
		FormField sifUzdrzavateljFF = new TextFormField("F.sifUzdrzavatelj", "Način uzdržavanja", "", 2, this);
		addFormField(sifUzdrzavateljFF, studAkGod.sifUzdrzavatelj);
		sifUzdrzavateljFF.setDefaultToolTip("Šifra načina uzdržavanja");

		FormField uzdrzavateljOpisUzdrzavateljFF = new TextFormField("F.uzdrzavateljOpisUzdrzavatelj", "", "", 30, this);
		addFormField(uzdrzavateljOpisUzdrzavateljFF, studAkGod.uzdrzavatelj.opisUzdrzavatelj);
		uzdrzavateljOpisUzdrzavateljFF.setDefaultToolTip("Opis načina uzdržavanja");

		simpleLayoutAddNewline();

		FormField sifZanimanjeUzdrzFF = new TextFormField("F.sifZanimanjeUzdrz", "Zanimanje", "", 3, this);
		addFormField(sifZanimanjeUzdrzFF, studAkGod.sifZanimanjeUzdrz);
		sifZanimanjeUzdrzFF.setDefaultToolTip("Šifra zanimanja");

		FormField zanimanjeUzdrzOpisZanimanjeFF = new TextFormField("F.zanimanjeUzdrzOpisZanimanje", "", "", 30, this);
		addFormField(zanimanjeUzdrzOpisZanimanjeFF, studAkGod.zanimanjeUzdrz.opisZanimanje);
		zanimanjeUzdrzOpisZanimanjeFF.setDefaultToolTip("Opis zanimanja");

		simpleLayoutAddNewline();

		FormField sifPolUZanUzdrzFF = new TextFormField("F.sifPolUZanUzdrz", "Položaj u zanimanju", "", 3, this);
		addFormField(sifPolUZanUzdrzFF, studAkGod.sifPolUZanUzdrz);
		sifPolUZanUzdrzFF.setDefaultToolTip("Šifra položaja u zanimanju");

		FormField polUZanUzdrzOpisPolUZanimanjuFF = new TextFormField("F.polUZanUzdrzOpisPolUZanimanju", "", "", 30, this);
		addFormField(polUZanUzdrzOpisPolUZanimanjuFF, studAkGod.polUZanUzdrz.opisPolUZanimanju);
		polUZanUzdrzOpisPolUZanimanjuFF.setDefaultToolTip("Opis položaja u zanimanju");

      simpleLayoutAddNewline();
	}

   /**
    * Prije upita postavlja temeljnu ustanovu kao nadležno visoko učilište i prebacuje fokus na akademsku godinu.
    */
	@Override
	public void beforeQuery() {
		// Writes the base institution code into both the form field and the wrapper column, and
		// its name into the display field. wrapperToForm then redraws the form from the wrapper,
		// and focus lands on the academic year, so the user starts typing there.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		studAkGod.sifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();

      moveFocus(getFormField("F.akGodina"));
	}

   /**
    * Obavlja akcije koje se događaju neposredno nakon unosa nekog polja.
    */
	public void afterFieldInput() {
	   // Runs only when the focused field is the first year and the wrapper already holds a
	   // non-null value. The year is read from the wrapper column, not from the field, and the
	   // result is written to F.akGodina2. A null year leaves akGodina2 as it was.
	   if (isFocusedField("F.akGodina")) {
	      if (!studAkGod.akGodina.isNull()) {
	         setValue(getFormField("F.akGodina2"), studAkGod.akGodina.getIntValue()+1);
         }
      }

		// The redraw from the wrapper runs after every field input, not only after the year is
		// derived.
		wrapperToForm();
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// The action string is compared exactly, including the "(F8)" suffix, and this action is
		// always refused. Every other action is left to the parent class's decision.
		if (action.equals("Unesi (F8)")) return false;
		return super.isActionPermittedRoot(action);
	}

	@Override
	public void afterUpdatePostCommit() {
		try {
			// After a successful commit, the referential check is run on the JMBAG column. Any
			// SQLException is caught and ignored, so the wrapperToForm refresh below runs whether
			// or not the check succeeds.
			studAkGod.checkRefInt(studAkGod.JMBAG);
		} catch (SQLException e) {
		}
		wrapperToForm();
	}
}
