/*
 * Shows one NazKvalifikacijaDPSWrapper record on a free-form screen, with its first and second
 * strucniNaziv placed side by side in two columns. setDefaultWrapper builds the wrapper from an
 * attach pattern that covers each relation the fields read through. setDefaultFormFields then
 * adds, row by row: the institution fields, a header of captions and lines, paired rows for the
 * two naziv objects, and finally language, abbreviation and the two qualification names. The
 * constructor must keep this order, because binding a field dereferences the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.NazKvalifikacijaDPSWrapper;

import javax.swing.JLabel;

public class NazKvalifikacijaDPSForm extends FreeForm
{
	/**
	 * Null until setDefaultWrapper assigns it. Every addFormField call below dereferences it, so
	 * setDefaultFormFields must run after setDefaultWrapper.
	 */
	protected NazKvalifikacijaDPSWrapper nazKvalifikacijaDPS;

	public NazKvalifikacijaDPSForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() 
	{
	 RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

	 // The five paths are joined with the pipe character into one pattern string. Each related
	 // value a field reads, such as orgJed.genOrgJed.nazOrgJed or
	 // strucniNaziv2.razStudij.vrStudij.nazVrStudij, lies on one of these paths. orgJed and both
	 // strucniNaziv objects are covered as prefixes of longer paths. A field reaching through any
	 // other relation would fall outside the pattern.
	 rwec.setAttachPattern(
		   "/nazKvalifikacijaDPS" +
		   "|/nazKvalifikacijaDPS/orgJed/genOrgJed" +
		   "|/nazKvalifikacijaDPS/jezik" +
		   "|/nazKvalifikacijaDPS/strucniNaziv1/razStudij/vrStudij" +
		   "|/nazKvalifikacijaDPS/strucniNaziv2/razStudij/vrStudij");
	 setWrapper(nazKvalifikacijaDPS = new NazKvalifikacijaDPSWrapper(rwec));
	 nazKvalifikacijaDPS.setDefaultOrderBy();
	}

  public void setDefaultFormFields() 
  {
    // {SET nazKvalifikacijaDPS_FICHES2}
    final FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
    addFormField(sifVUFF, nazKvalifikacijaDPS.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");

    // Fields with an empty label share a row with a labelled field. Every empty-label field in
    // this method sets both a tooltip and its own report long name. The sifVU and oznJezik fields
    // carry a label and set only a tooltip.
    final FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 34, this);
    addFormField(orgJedNazOrgJedFF, nazKvalifikacijaDPS.orgJed.nazOrgJed);
    orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
    orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");

    final FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 26, this);
    addFormField(orgJedNazGenOrgJedFF, nazKvalifikacijaDPS.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv nasljeđuje od");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv nasljeđuje od");
    
    // Ends the institution row, in which the code, the orgJed name and the genOrgJed name share
    // one line.
    simpleLayoutAddNewline();
    
    final JLabel labela1 = new FormLabel("Prvi stručni naziv");
    final JLabel labela2 = new FormLabel("Drugi stručni naziv");

    // Adds captions for the first naziv column and the second naziv column below them, followed by
    // four graphic lines.
    addFormLabel(labela1, 2, 13, 8, 1);
    addFormLabel(labela2,  2, 60, 9, 1);
    addGraphicLine(2, 2, 10);
    addGraphicLine(2, 22, 17);
    addGraphicLine(2, 54, 5);
    addGraphicLine(2, 69, 11);

    simpleLayoutAddNewline();
    
    // From here on, each row holds a value of the first naziv on the left and the matching value
    // of the second on the right. The row label is set only on the left field.
    final FormField sifStrucniNaziv1FF = new TextFormField("F.sifStrucniNaziv1", "Šifra i kratica", "", 5, this);
    addFormField(sifStrucniNaziv1FF, nazKvalifikacijaDPS.sifStrucniNaziv1);
    sifStrucniNaziv1FF.setDefaultToolTip("Šifra prvog str. naziva");
    sifStrucniNaziv1FF.setUserDefinedReportLongName("Šifra prvog str. naziva");

    final FormField kratStrucniNaziv1FF = new TextFormField("F.kratStrucniNaziv1", "", "", 20, this);
    addFormField(kratStrucniNaziv1FF, nazKvalifikacijaDPS.strucniNaziv1.kratStrucniNaziv);
    kratStrucniNaziv1FF.setDefaultToolTip("Kratica prvog str. naziva");
    kratStrucniNaziv1FF.setUserDefinedReportLongName("Kratica prvog str. naziva");
    
    // Inserts 14 spaces between the first pair and the second pair in this row. The later paired
    // rows add no spacing between their halves.
    simpleLayoutAddSpaces(14);
    
    final FormField sifStrucniNaziv2FF = new TextFormField("F.sifStrucniNaziv2", "", "", 5, this);
    addFormField(sifStrucniNaziv2FF, nazKvalifikacijaDPS.sifStrucniNaziv2);
    sifStrucniNaziv2FF.setDefaultToolTip("Šifra drugog str. naziva");
    sifStrucniNaziv2FF.setUserDefinedReportLongName("Šifra drugog str. naziva");

    final FormField kratStrucniNaziv2FF = new TextFormField("F.kratStrucniNaziv2", "", "", 20, this);
    addFormField(kratStrucniNaziv2FF, nazKvalifikacijaDPS.strucniNaziv2.kratStrucniNaziv);
    kratStrucniNaziv2FF.setDefaultToolTip("Kratica drugog str. naziva");
    kratStrucniNaziv2FF.setUserDefinedReportLongName("Kratica drugog str. naziva");
    
    simpleLayoutAddNewline();
    
    // The name rows come in male (M) and female (Ž) forms, one row each, with the first naziv's
    // value on the left and the second's on the right.
    final FormField nazStrucniNazivM1FF = new TextFormField("F.nazStrucniNazivM1", "Naziv (M)", "", 40, this);
    addFormField(nazStrucniNazivM1FF, nazKvalifikacijaDPS.strucniNaziv1.nazStrucniNazivM);
    nazStrucniNazivM1FF.setDefaultToolTip("Naziv prvog str. naziva (M)");
    nazStrucniNazivM1FF.setUserDefinedReportLongName("Naziv prvog str. naziva (M)");
    
    final FormField nazStrucniNazivM2FF = new TextFormField("F.nazStrucniNazivM2", "", "", 40, this);
    addFormField(nazStrucniNazivM2FF, nazKvalifikacijaDPS.strucniNaziv2.nazStrucniNazivM);
    nazStrucniNazivM2FF.setDefaultToolTip("Naziv drugog str. naziva (M)");
    nazStrucniNazivM2FF.setUserDefinedReportLongName("Naziv drugog str. naziva (M)");
    
    simpleLayoutAddNewline();

    final FormField nazStrucniNazivZ1FF = new TextFormField("F.nazStrucniNazivZ1", "Naziv (Ž)", "", 40, this);
    addFormField(nazStrucniNazivZ1FF, nazKvalifikacijaDPS.strucniNaziv1.nazStrucniNazivZ);
    nazStrucniNazivZ1FF.setDefaultToolTip("Naziv prvog str. naziva (Ž)");
    nazStrucniNazivZ1FF.setUserDefinedReportLongName("Naziv prvog str. naziva (Ž)");

    final FormField nazStrucniNazivZ2FF = new TextFormField("F.nazStrucniNazivZ2", "", "", 40, this);
    addFormField(nazStrucniNazivZ2FF, nazKvalifikacijaDPS.strucniNaziv2.nazStrucniNazivZ);
    nazStrucniNazivZ2FF.setDefaultToolTip("Naziv drugog str. naziva (Ž)");
    nazStrucniNazivZ2FF.setUserDefinedReportLongName("Naziv drugog str. naziva (Ž)");
    
    simpleLayoutAddNewline();

    // This row has three fields per naziv: the razStudij code read from the naziv itself, then the
    // razStudij name and the vrStudij name reached through it. This is why two attach paths run
    // down to vrStudij.
    final FormField sifRazStudij1FF = new TextFormField("F.sifRazStudij1", "Razina i vrsta studija", "", 5, this);
    addFormField(sifRazStudij1FF, nazKvalifikacijaDPS.strucniNaziv1.sifRazStudij);
    sifRazStudij1FF.setDefaultToolTip("Šifra razine studija prvog str. naziva");
    sifRazStudij1FF.setUserDefinedReportLongName("Šifra razine studija prvog str. naziva");

    final FormField nazRazStudij1FF = new TextFormField("F.nazRazStudij1", "", "", 20, this);
    addFormField(nazRazStudij1FF, nazKvalifikacijaDPS.strucniNaziv1.razStudij.nazRazStudij);
    nazRazStudij1FF.setDefaultToolTip("Naziv razine studija prvog str. naziva");
    nazRazStudij1FF.setUserDefinedReportLongName("Naziv razine studija prvog str. naziva");        

    final FormField nazVrStudij1FF = new TextFormField("F.nazVrStudij1", "", "", 13, this);
    addFormField(nazVrStudij1FF, nazKvalifikacijaDPS.strucniNaziv1.razStudij.vrStudij.nazVrStudij);
    nazVrStudij1FF.setDefaultToolTip("Naziv vrste studija prvog str. naziva");
    nazVrStudij1FF.setUserDefinedReportLongName("Naziv vrste studija prvog str. naziva");
    
    final FormField sifRazStudij2FF = new TextFormField("F.sifRazStudij2", "", "", 5, this);
    addFormField(sifRazStudij2FF, nazKvalifikacijaDPS.strucniNaziv2.sifRazStudij);
    sifRazStudij2FF.setDefaultToolTip("Šifra razine studija drugog str. naziva");
    sifRazStudij2FF.setUserDefinedReportLongName("Šifra razine studija drugog str. naziva");

    final FormField nazRazStudij2FF = new TextFormField("F.nazRazStudij2", "", "", 20, this);
    addFormField(nazRazStudij2FF, nazKvalifikacijaDPS.strucniNaziv2.razStudij.nazRazStudij);
    nazRazStudij2FF.setDefaultToolTip("Naziv razine studija drugog str. naziva");
    nazRazStudij2FF.setUserDefinedReportLongName("Naziv razine studija drugog str. naziva");

    final FormField nazVrStudij2FF = new TextFormField("F.nazVrStudij2", "", "", 13, this);
    addFormField(nazVrStudij2FF, nazKvalifikacijaDPS.strucniNaziv2.razStudij.vrStudij.nazVrStudij);
    nazVrStudij2FF.setDefaultToolTip("Naziv vrste studija drugog str. naziva");
    nazVrStudij2FF.setUserDefinedReportLongName("Naziv vrste studija drugog str. naziva");

    // A double newline leaves an empty row between the paired block and the record's own language
    // and qualification fields.
    simpleLayoutAddNewline(2);
    
    // From here on, every field reads the record itself or its jezik relation, not either naziv.
    final FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 5, this);
    addFormField(oznJezikFF, nazKvalifikacijaDPS.oznJezik);
    oznJezikFF.setDefaultToolTip("Oznaka jezika");

    final FormField nazJezikFF = new TextFormField("F.nazJezik", "", "", 20, this);
    addFormField(nazJezikFF, nazKvalifikacijaDPS.jezik.nazJezik);
    nazJezikFF.setDefaultToolTip("Naziv jezika");
    nazJezikFF.setUserDefinedReportLongName("Naziv jezika");

    simpleLayoutAddNewline();

    final FormField kratKvalifikacijaDPSFF = new TextFormField("F.kratKvalifikacijaDPS", "Kratica kvalifikacije", "", 26, this);
    addFormField(kratKvalifikacijaDPSFF, nazKvalifikacijaDPS.kratKvalifikacijaDPS);
    kratKvalifikacijaDPSFF.setDefaultToolTip("Kratica kvalifikacije za dvopredmetni studij");
    kratKvalifikacijaDPSFF.setUserDefinedReportLongName("Kratica kvalifikacije za dvopredmetni studij");

    simpleLayoutAddNewline();

    // The male and female qualification names take separate rows, matching the M and Ž split of
    // the naziv rows above.
    final FormField nazKvalifikacijaDPSMFF = new TextFormField("F.nazKvalifikacijaDPSM", "Naziv kvalifikacije (M)", "", 46, this);
    addFormField(nazKvalifikacijaDPSMFF, nazKvalifikacijaDPS.nazKvalifikacijaDPSM);
    nazKvalifikacijaDPSMFF.setDefaultToolTip("Naziv kvalifikacije za dvopredmetni studij (M)");
    nazKvalifikacijaDPSMFF.setUserDefinedReportLongName("Naziv kvalifikacije za dvopredmetni studij (M)");

    simpleLayoutAddNewline();

    final FormField nazKvalifikacijaDPSZFF = new TextFormField("F.nazKvalifikacijaDPSZ", "Naziv kvalifikacije (Ž)", "", 46, this);
    addFormField(nazKvalifikacijaDPSZFF, nazKvalifikacijaDPS.nazKvalifikacijaDPSZ);
    nazKvalifikacijaDPSZFF.setDefaultToolTip("Naziv kvalifikacije za dvopredmetni studij (Ž)");
    nazKvalifikacijaDPSZFF.setUserDefinedReportLongName("Naziv kvalifikacije za dvopredmetni studij (Ž)");

    simpleLayoutAddNewline();
    // {END}
  }
}
