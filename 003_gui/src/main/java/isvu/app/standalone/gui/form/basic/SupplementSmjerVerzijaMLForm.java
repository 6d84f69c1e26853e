/*
 * Provides the Swing edit form for multilingual supplement rows of a study-program version, bound
 * to a SupplementSmjerVerzijaMLWrapper. The constructor builds the wrapper, then lays out key
 * fields and a label-above-field column of long text fields, then places them on the form. Before
 * an insert or update is accepted, the length of each of ten long texts is compared with its
 * column length read from the database catalog. An overlong text does not block saving; it sets
 * needUpdateRefetch and shows a notice, and after an update commits that flag triggers a refetch.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SupplementSmjerVerzijaMLWrapper;

import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Edit form for one multilingual row: key fields and language on top, then a vertical stack of
 * labelled free-text sections below.
 */
@SuppressWarnings("serial")
public class SupplementSmjerVerzijaMLForm extends FreeForm {

	/**
	 * Wrapper that all form fields are bound to; assigned in setDefaultWrapper and read by the
	 * layout and check methods, so it must be set before setDefaultFormFields runs.
	 */
	protected SupplementSmjerVerzijaMLWrapper supplementSmjerVerzijaML;
	
	/**
	 * Creates new form SupplementSmjerVerzijaMLForm
	 */
	public SupplementSmjerVerzijaMLForm(FormFrame frame) {
		super(frame);
		
		// Order matters: setDefaultFormFields dereferences supplementSmjerVerzijaML, which is null
		// until setDefaultWrapper has run.
		setDefaultWrapper();
		setDefaultFormFields();
		
		// Called last, once every field and label has been registered.
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The expand constraint tells the wrapper which related rows to attach alongside the main
		// row.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Lists the row itself plus its supplementSmjerVerzija and jezik paths; the jezik entry
		// matches the jezik member whose nazJezik is shown next to the language code.
		rwec.setAttachPattern("/supplementSmjerVerzijaML|"
				+ "/supplementSmjerVerzijaML/supplementSmjerVerzija|"
				+ "/supplementSmjerVerzijaML/jezik");
		// Registers the wrapper with the form and also keeps it in the field so the other methods
		// can reach its typed columns.
		setWrapper(supplementSmjerVerzijaML = new SupplementSmjerVerzijaMLWrapper(rwec));
		
		// Fields and directions pair up by position: the three key columns sort ascending, and
		// within one version the language code sorts descending.
		supplementSmjerVerzijaML.setOrderBy(
			new WrapperField[] {
				supplementSmjerVerzijaML.sifVU,
				supplementSmjerVerzijaML.sifSmjer,
				supplementSmjerVerzijaML.rbrVerzija,
				supplementSmjerVerzijaML.oznJezik
			},
			new String[] {"ASC", "ASC", "ASC", "DESC"}
		);
	}
	
	public void setDefaultFormFields() {
		// The top two rows hold the identifying columns sifVU, sifSmjer and rbrVerzija, followed
		// by the language code.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 6, this);
		addFormField(sifVUFF, supplementSmjerVerzijaML.sifVU);
		sifVUFF.setDefaultToolTip("\u0160ifra");
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 6, this);
		addFormField(sifSmjerFF, supplementSmjerVerzijaML.sifSmjer);
		
		FormField rbrVerzijaFF = new TextFormField("F.rbrVerzija", "Rbr. verzije", "", 4, this);
		addFormField(rbrVerzijaFF, supplementSmjerVerzijaML.rbrVerzija);
		
		// Ends the first layout row so the language fields start on a new one.
		simpleLayoutAddNewline();

		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 6, this);
		addFormField(oznJezikFF, supplementSmjerVerzijaML.oznJezik);
		// Uses an empty caption so the language name sits directly beside the language code with
		// no label of its own.
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "", "", 40, this);
		addFormField(jezikNazJezikFF, supplementSmjerVerzijaML.jezik.nazJezik);
		
		simpleLayoutAddNewline();

		// labelRow tracks the layout row where the next label goes. Two field rows come before it,
		// so the first label is placed on row 3.
		int labelRow = 3;
		// Shared width for every section label and field, which keeps the column below the key
		// fields aligned.
		int constantFieldWidth = 75;

		JLabel izdajeInstNazivLabel = new JLabel("Naziv i adresa visokog u\u010dili\u0161ta koje dodjeljuje kvalifikaciju");
		setLabelProps(izdajeInstNazivLabel);
		// Labels are placed explicitly at labelRow, column 2, spanning constantFieldWidth and one
		// row high. For that reason labelRow must advance by exactly as many rows as each
		// simpleLayoutAddNewline call adds.
		addFormLabel(izdajeInstNazivLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;
		
		// Uses a single-space caption so the field has no visible label of its own; the JLabel
		// above it serves as the heading.
		FormField izdajeInstNazivFF = new TextFormField("F.izdajeInstNaziv", " ", "", constantFieldWidth, this);
		addFormField(izdajeInstNazivFF, supplementSmjerVerzijaML.izdajeInstNaziv);

		simpleLayoutAddNewline();
		labelRow++;

		JLabel izdajeInstPravniStatusInstLabel = new JLabel("Pravni status visokog u\u010dili\u0161ta koje dodjeljuje kvalifikaciju (akreditacija visokog u\u010dili\u0161ta)");
		setLabelProps(izdajeInstPravniStatusInstLabel);
		addFormLabel(izdajeInstPravniStatusInstLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;
		
		// The value right after constantFieldWidth is the area's height in lines, and the
		// simpleLayoutAddNewline call after it uses the same count. For example, row 6 holds this
		// 3-line area, and newline(3) with labelRow += 3 moves the next label to row 9.
		FormField izdajeInstPravniStatusInstFF = new TextAreaFormField("F.izdajeInstPravniStatusInst", " ", "", 0, 0, constantFieldWidth, 3, 0, 0, 0, 0, 30, 20, this);
		// Must come after construction, because it casts the field's value component to JTextArea.
		setWrapStyle(izdajeInstPravniStatusInstFF);
		addFormField(izdajeInstPravniStatusInstFF, supplementSmjerVerzijaML.izdajeInstPravniStatusInst);

		// Skips the three rows the text area takes up. If this count and the area's height
		// disagree, the next label overlaps the area or leaves a gap.
		simpleLayoutAddNewline(3);
		labelRow += 3;
		
		JLabel izdajeInstPravniStatusStudLabel = new JLabel("Pravni status studija visokog u\u010dili\u0161ta koje dodjeljuje kvalifikaciju (akreditacija studija)");
		setLabelProps(izdajeInstPravniStatusStudLabel);
		addFormLabel(izdajeInstPravniStatusStudLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;
		
		FormField izdajeInstPravniStatusStudFF = new TextAreaFormField("F.izdajeInstPravniStatusStud", " ", "", 0, 0, constantFieldWidth, 3, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(izdajeInstPravniStatusStudFF);
		addFormField(izdajeInstPravniStatusStudFF, supplementSmjerVerzijaML.izdajeInstPravniStatusStud);

		simpleLayoutAddNewline(3);
		labelRow += 3;
		
		JLabel izvodiInstNazivLabel = new JLabel("Naziv i adresa visokog u\u010dili\u0161ta koje izvodi studij");
		setLabelProps(izvodiInstNazivLabel);
		addFormLabel(izvodiInstNazivLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;
		
		FormField izvodiInstNazivFF = new TextAreaFormField("F.izvodiInstNaziv", " ", "", 0, 0, constantFieldWidth, 2, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(izvodiInstNazivFF);
		addFormField(izvodiInstNazivFF, supplementSmjerVerzijaML.izvodiInstNaziv);

		simpleLayoutAddNewline(2);
		labelRow += 2;
		
		JLabel izvodiInstPravniStatusInstLabel = new JLabel("Pravni status visokog u\u010dili\u0161ta koje izvodi studij");
		setLabelProps(izvodiInstPravniStatusInstLabel);
		addFormLabel(izvodiInstPravniStatusInstLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;
		
		FormField izvodiInstPravniStatusInstFF = new TextAreaFormField("F.izvodiInstPravniStatusInst", " ", "", 0, 0, constantFieldWidth, 2, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(izvodiInstPravniStatusInstFF);
		addFormField(izvodiInstPravniStatusInstFF, supplementSmjerVerzijaML.izvodiInstPravniStatusInst);

		simpleLayoutAddNewline(2);
		labelRow += 2;
		
		JLabel izvodiInstPravniStatusStudLabel = new JLabel("Pravni status studija visokog u\u010dili\u0161ta koje izvodi studij");
		setLabelProps(izvodiInstPravniStatusStudLabel);
		addFormLabel(izvodiInstPravniStatusStudLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;
		
		FormField izvodiInstPravniStatusStudFF = new TextAreaFormField("F.izvodiInstPravniStatusStud", " ", "", 0, 0, constantFieldWidth, 2, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(izvodiInstPravniStatusStudFF);
		addFormField(izvodiInstPravniStatusStudFF, supplementSmjerVerzijaML.izvodiInstPravniStatusStud);

		simpleLayoutAddNewline(2);
		labelRow += 2;
		
		JLabel jeziciStudijaLabel = new JLabel("Jezik/jezici na kojemu je studij izveden");
		setLabelProps(jeziciStudijaLabel);
		addFormLabel(jeziciStudijaLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;

		FormField jeziciStudijaFF = new TextFormField("F.jeziciStudija", " ", "", constantFieldWidth, this);
		addFormField(jeziciStudijaFF, supplementSmjerVerzijaML.jeziciStudija);
		
		simpleLayoutAddNewline();
		labelRow++;
		
		JLabel razinaKvalifikacijeLabel = new JLabel("Razina ste\u010dene kvalifikacije");
		setLabelProps(razinaKvalifikacijeLabel);
		addFormLabel(razinaKvalifikacijeLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;
		
		FormField razinaKvalifikacijeFF = new TextAreaFormField("F.razinaKvalifikacije", " ", "", 0, 0, constantFieldWidth, 2, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(razinaKvalifikacijeFF);
		addFormField(razinaKvalifikacijeFF, supplementSmjerVerzijaML.razinaKvalifikacije);

		simpleLayoutAddNewline(2);
		labelRow += 2;
		
		JLabel predvidjenoTrajanjeStudijaLabel = new JLabel("Predvi\u0111eno trajanje studija");
		setLabelProps(predvidjenoTrajanjeStudijaLabel);
		addFormLabel(predvidjenoTrajanjeStudijaLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;
		
		FormField predvidjenoTrajanjeStudijaFF = new TextFormField("F.predvidjenoTrajanjeStudija", " ", "", constantFieldWidth, this);
		addFormField(predvidjenoTrajanjeStudijaFF, supplementSmjerVerzijaML.predvidjenoTrajanjeStudija);
		
		simpleLayoutAddNewline();
		labelRow++;

		JLabel potrebnaObrazovnaRazinaLabel = new JLabel("Potrebna obrazovna razina za upis na studij (uvjeti za pristup)");
		setLabelProps(potrebnaObrazovnaRazinaLabel);
		addFormLabel(potrebnaObrazovnaRazinaLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;

		FormField potrebnaObrazovnaRazinaFF = new TextAreaFormField("F.potrebnaObrazovnaRazina", " ", "", 0, 0, constantFieldWidth, 3, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(potrebnaObrazovnaRazinaFF);
		addFormField(potrebnaObrazovnaRazinaFF, supplementSmjerVerzijaML.potrebnaObrazovnaRazina);
		
		simpleLayoutAddNewline(3);
		labelRow += 3;
		
		JLabel nacinIzvodjenjaStudijaLabel = new JLabel("Na\u010din izvo\u0111enja studija");
		setLabelProps(nacinIzvodjenjaStudijaLabel);
		addFormLabel(nacinIzvodjenjaStudijaLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;

		FormField nacinIzvodjenjaStudijaFF = new TextFormField("F.nacinIzvodjenjaStudija", " ", "", constantFieldWidth, this);
		addFormField(nacinIzvodjenjaStudijaFF, supplementSmjerVerzijaML.nacinIzvodjenjaStudija);
		
		simpleLayoutAddNewline();
		labelRow++;
		
		JLabel sustavOcjenjivanjaLabel = new JLabel("Sustav ocjenjivanja i opis raspodjele ocjena");
		setLabelProps(sustavOcjenjivanjaLabel);
		addFormLabel(sustavOcjenjivanjaLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;

		// The grading description gets eight lines, so both the newline count and labelRow advance
		// by 8 after it.
		FormField sustavOcjenjivanjaFF = new TextAreaFormField("F.sustavOcjenjivanja", " ", "", 0, 0, constantFieldWidth, 8, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(sustavOcjenjivanjaFF);
		addFormField(sustavOcjenjivanjaFF, supplementSmjerVerzijaML.sustavOcjenjivanja);
		
		simpleLayoutAddNewline(8);
		labelRow += 8;
		
		JLabel pristupDaljnjemStudijuLabel = new JLabel("Pristup daljnjim razinama studija");
		setLabelProps(pristupDaljnjemStudijuLabel);
		addFormLabel(pristupDaljnjemStudijuLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;

		FormField pristupDaljnjemStudijuFF = new TextAreaFormField("F.pristupDaljnjemStudiju", " ", "", 0, 0, constantFieldWidth, 4, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(pristupDaljnjemStudijuFF);
		addFormField(pristupDaljnjemStudijuFF, supplementSmjerVerzijaML.pristupDaljnjemStudiju);
		
		simpleLayoutAddNewline(4);
		labelRow += 4;
		
		JLabel pristupReguliranojProfesijiLabel = new JLabel("Pristup reguliranoj profesiji");
		setLabelProps(pristupReguliranojProfesijiLabel);
		addFormLabel(pristupReguliranojProfesijiLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;

		FormField pristupReguliranojProfesijiFF = new TextAreaFormField("F.pristupReguliranojProfesiji", " ", "", 0, 0, constantFieldWidth, 4, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(pristupReguliranojProfesijiFF);
		addFormField(pristupReguliranojProfesijiFF, supplementSmjerVerzijaML.pristupReguliranojProfesiji);
		
		simpleLayoutAddNewline(4);
		labelRow += 4;

		JLabel profesionalniStatusLabel = new JLabel("Profesionalni status");
		setLabelProps(profesionalniStatusLabel);
		addFormLabel(profesionalniStatusLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;

		FormField profesionalniStatusFF = new TextAreaFormField("F.profesionalniStatus", " ", "", 0, 0, constantFieldWidth, 6, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(profesionalniStatusFF);
		addFormField(profesionalniStatusFF, supplementSmjerVerzijaML.profesionalniStatus);
		
		simpleLayoutAddNewline(6);
		labelRow += 6;
		
		JLabel ostaleInfoLabel = new JLabel("Ostale dodatne informacije");
		setLabelProps(ostaleInfoLabel);
		addFormLabel(ostaleInfoLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;

		FormField ostaleInfoFF = new TextAreaFormField("F.ostaleInfo", " ", "", 0, 0, constantFieldWidth, 6, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(ostaleInfoFF);
		addFormField(ostaleInfoFF, supplementSmjerVerzijaML.ostaleInfo);
		
		simpleLayoutAddNewline(6);
		labelRow += 6;
		
		JLabel ostaliIzvoriLabel = new JLabel("Izvori dodatnih informacija");
		setLabelProps(ostaliIzvoriLabel);
		addFormLabel(ostaliIzvoriLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;

		FormField ostaliIzvoriFF = new TextAreaFormField("F.ostaliIzvori", " ", "", 0, 0, constantFieldWidth, 3, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(ostaliIzvoriFF);
		addFormField(ostaliIzvoriFF, supplementSmjerVerzijaML.ostaliIzvori);
		
		simpleLayoutAddNewline(3);
		labelRow += 3;
		
		JLabel zahtjeviStudijaLabel = new JLabel("Zahtjevi i rezultati studijskog programa (na\u010din zavr\u0161etka studija i stjecanja diplome)");
		setLabelProps(zahtjeviStudijaLabel);
		addFormLabel(zahtjeviStudijaLabel, labelRow, 2, constantFieldWidth, 1);

		simpleLayoutAddNewline();
		labelRow++;

		// Tallest area (14 lines) for the program requirements text; the two increments below keep
		// the row count in step.
		FormField zahtjeviStudijaFF = new TextAreaFormField("F.zahtjeviStudija", " ", "", 0, 0, constantFieldWidth, 14, 0, 0, 0, 0, 30, 20, this);
		setWrapStyle(zahtjeviStudijaFF);
		addFormField(zahtjeviStudijaFF, supplementSmjerVerzijaML.zahtjeviStudija);
		
		simpleLayoutAddNewline(14);
		// The final increment has no later use, but it keeps labelRow matched to the layout if
		// another section is appended below.
		labelRow += 14;

	}

	/**
	 * Gives hand-made JLabels the same colour and font as FormField labels by reading the
	 * look-and-feel keys from UIManager.
	 */
	private void setLabelProps(JLabel label) {
		label.setForeground(UIManager.getColor("FormField.labelForeground"));
		label.setFont(UIManager.getFont("FormField.labelFont"));
	}
	
	/**
	 * Turns on line wrapping at word boundaries, so long text stays inside the fixed width and is
	 * not scrolled sideways. It works only for TextAreaFormField, whose value component is a
	 * JTextArea.
	 */
	private void setWrapStyle(FormField ff) {
		((JTextArea)ff.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)ff.getValueComponent()).setLineWrap(true);
	}
	
	/**
	 * Runs before an insert is accepted. Each length check runs in order, and && stops at the
	 * first one that returns false.
	 */
	@Override
	public boolean afterInsertCheck() {
		// Clears the flag left over from any earlier save so it reflects only the current input.
		needUpdateRefetch = false;
		// A check returns false only when its catalog query fails. An overlong text still passes,
		// so this condition fails only on a database error.
		if(
			checkUserInputLength(
				"Pravni status visokog u\u010dili\u0161ta koje dodjeljuje kvalifikaciju (akreditacija visokog u\u010dili\u0161ta)",
				"izdajeinstpravnistatusinst",
				supplementSmjerVerzijaML.izdajeInstPravniStatusInst.getString().length()
			)
			&&
			checkUserInputLength(
				"Pravni status studija visokog u\u010dili\u0161ta koje dodjeljuje kvalifikaciju (akreditacija studija)",
				"izdajeinstpravnistatusstud",
				supplementSmjerVerzijaML.izdajeInstPravniStatusStud.getString().length()
			)
			&&
			checkUserInputLength(
				"Naziv i adresa visokog u\u010dili\u0161ta koje izvodi studij",
				"izvodiinstnaziv",
				supplementSmjerVerzijaML.izvodiInstNaziv.getString().length()
			)
			&&
			checkUserInputLength(
				"Pravni status visokog u\u010dili\u0161ta koje izvodi studij",
				"izvodiinstpravnistatusinst",
				supplementSmjerVerzijaML.izvodiInstPravniStatusInst.getString().length()
			)
			&&
			checkUserInputLength(
				"Pravni status studija visokog u\u010dili\u0161ta koje izvodi studij",
				"izvodiinstpravnistatusstud",
				supplementSmjerVerzijaML.izvodiInstPravniStatusStud.getString().length()
			)
			&&
			checkUserInputLength(
				"Zahtjevi i rezultati studijskog programa (na\u010din zavr\u0161etka studija i stjecanja diplome)",
				"zahtjevistudija",
				supplementSmjerVerzijaML.zahtjeviStudija.getString().length()
			)
			&&
			checkUserInputLength(
				"Sustav ocjenjivanja i opis raspodjele ocjena",
				"sustavocjenjivanja",
				supplementSmjerVerzijaML.sustavOcjenjivanja.getString().length()
			)
			&&
			checkUserInputLength(
				"Pristup daljnjim razinama studija",
				"pristupdaljnjemstudiju",
				supplementSmjerVerzijaML.pristupDaljnjemStudiju.getString().length()
			)
			&&
			checkUserInputLength(
				"Profesionalni status",
				"profesionalnistatus",
				supplementSmjerVerzijaML.profesionalniStatus.getString().length()
			)
			&&
			checkUserInputLength(
				"Izvori dodatnih informacija",
				"ostaliizvori",
				supplementSmjerVerzijaML.ostaliIzvori.getString().length()
			)
		) {
			// Runs only after all ten length checks passed, so the parent's own checks still
			// apply.
			return super.afterInsertCheck();
		} else {
			// Reached when a catalog query threw, which rejects the insert.
			return false;
		}
	}
	
	/**
	 * Set by checkUserInputLength whenever a text exceeds its column length; afterUpdatePostCommit
	 * reads it to decide whether to reload.
	 */
	private boolean needUpdateRefetch;
	
	/**
	 * Reads the declared length of colname from the system catalog tables and compares it with
	 * userInputLength. ffLabel is used only in the notice text.
	 */
	private boolean checkUserInputLength(String ffLabel, String colname, int userInputLength) {
		// Receives the single collength value selected by the query below.
		SmallintField wfcollength = new SmallintField();
		
		try {
			// tabid is first looked up by table name, and that row of syscolumns is then filtered
			// by column name. colname must be given in lower case, exactly as the callers pass it.
			DbStatement.executeSelectIntoAndRelease(
				"SELECT collength "+
				"FROM syscolumns "+
				"WHERE "+
					"tabid = (SELECT tabid FROM systables WHERE tabname = '_supplementsmjerverzijaml') AND "+
					"colname = '"+colname+"'",
				new WrapperField[] {
					wfcollength
				}
			);
		} catch(SQLException e) {
			// On a query failure the stack trace is printed and false is returned, which stops the
			// remaining checks and rejects the save.
			e.printStackTrace();
			return false;
		}
		
		// Example: with a collength of 500 and a 520-character text, the comparison below is true,
		// the flag is set and the notice names the 500-character limit.
		int attributeLength = wfcollength.getIntValue();
		
		if(userInputLength > attributeLength) {
			// Only records that the stored value may differ from the input; the save itself goes
			// ahead.
			needUpdateRefetch = true;
			// A NORMAL-level notice naming the section and its limit, saying the surplus text will
			// be dropped.
			setMessage(
				"Prekora\u010dena je duljina polja\n"+
				ffLabel+"\n"+
				"("+attributeLength+" znakova)!\n\nVi\u0161ak teksta \u0107e biti uklonjen.",
				Message.NORMAL, true
			);
		}
		
		// Always true once the query succeeds, whether or not the length was exceeded.
		return true;
	}
	
	/**
	 * Same ten checks as afterInsertCheck, with two adjacent checks run in swapped order. Any
	 * query failure rejects the update before super.afterUpdateCheck is consulted.
	 */
	@Override
	public boolean afterUpdateCheck() {
		// Reset before the checks so a refetch after commit happens only if this update overflowed
		// a column.
		needUpdateRefetch = false;
		if(
			checkUserInputLength(
				"Pravni status visokog u\u010dili\u0161ta koje dodjeljuje kvalifikaciju (akreditacija visokog u\u010dili\u0161ta)",
				"izdajeinstpravnistatusinst",
				supplementSmjerVerzijaML.izdajeInstPravniStatusInst.getString().length()
			)
			&&
			checkUserInputLength(
				"Pravni status studija visokog u\u010dili\u0161ta koje dodjeljuje kvalifikaciju (akreditacija studija)",
				"izdajeinstpravnistatusstud",
				supplementSmjerVerzijaML.izdajeInstPravniStatusStud.getString().length()
			)
			&&
			checkUserInputLength(
				"Pravni status visokog u\u010dili\u0161ta koje izvodi studij",
				"izvodiinstpravnistatusinst",
				supplementSmjerVerzijaML.izvodiInstPravniStatusInst.getString().length()
			)
			&&
			checkUserInputLength(
				"Naziv i adresa visokog u\u010dili\u0161ta koje izvodi studij",
				"izvodiinstnaziv",
				supplementSmjerVerzijaML.izvodiInstNaziv.getString().length()
			)
			&&
			checkUserInputLength(
				"Pravni status studija visokog u\u010dili\u0161ta koje izvodi studij",
				"izvodiinstpravnistatusstud",
				supplementSmjerVerzijaML.izvodiInstPravniStatusStud.getString().length()
			)
			&&
			checkUserInputLength(
				"Zahtjevi i rezultati studijskog programa (na\u010din zavr\u0161etka studija i stjecanja diplome)",
				"zahtjevistudija",
				supplementSmjerVerzijaML.zahtjeviStudija.getString().length()
			)
			&&
			checkUserInputLength(
				"Sustav ocjenjivanja i opis raspodjele ocjena",
				"sustavocjenjivanja",
				supplementSmjerVerzijaML.sustavOcjenjivanja.getString().length()
			)
			&&
			checkUserInputLength(
				"Pristup daljnjim razinama studija",
				"pristupdaljnjemstudiju",
				supplementSmjerVerzijaML.pristupDaljnjemStudiju.getString().length()
			)
			&&
			checkUserInputLength(
				"Profesionalni status",
				"profesionalnistatus",
				supplementSmjerVerzijaML.profesionalniStatus.getString().length()
			)
			&&
			checkUserInputLength(
				"Izvori dodatnih informacija",
				"ostaliizvori",
				supplementSmjerVerzijaML.ostaliIzvori.getString().length()
			)
		) {
			return super.afterUpdateCheck();
		} else {
			return false;
		}
	}
	
	@Override
	public void afterUpdatePostCommit() {
		// Reloads the committed row only when some text was too long. The form then shows what the
		// database stored rather than the longer text the user typed.
		if(needUpdateRefetch) {
			refetch();
		}
	}

}
