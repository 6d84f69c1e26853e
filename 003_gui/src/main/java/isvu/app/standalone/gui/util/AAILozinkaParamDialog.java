/*
 * The constructor builds the same panel in both modes: check boxes for the eleven print items, a
 * title field and two extra texts, all preloaded from user properties stored under the
 * "AAILozinkaParam." prefix. ok() either writes those values back, or in print mode runs ispis.
 * ispis finds the frame's student form and collects {JMBAG, sifVU} pairs. For each student it
 * reads the student's data, asks a database procedure to set a freshly generated password, and
 * adds a report page. The report is finished and previewed only when at least one page was
 * written.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.katalog.AAILozinkaStudParamReport;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Parametri ispisa AAI@EduHr korisničkih podataka studenta i sam ispis. S parametri = true
 * dijalog se prikazuje i sprema odabrane stavke ispisa u korisničke postavke. S parametri =
 * false dijalog se ne prikazuje: ok() studentima okvira (označenima u listi, prikazanom ili, uz
 * svi = true, svim dohvaćenima) stvori novu AAI lozinku i ispiše im korisničke podatke sa
 * spremljenim parametrima, svakom studentu na svoju stranicu.
 */
public class AAILozinkaParamDialog extends BasicDialog {

	private static final String PREFIKS = "AAILozinkaParam.";
	/**
	 * STAVKE and NAZIVI_STAVKI are parallel arrays: index i gives the property key and the check
	 * box label of the same item. ispis passes the boxes to the report by these same indexes, so
	 * adding or moving an item means changing both arrays and the report call together.
	 */
	private static final String[] STAVKE = { "ispisNazivVU", "ispisAdresaVU", "ispisNaslov", "ispisOsobniPodaci",
		"ispisOIB", "ispisAAIkorisnickaOznaka", "ispisAAIuid", "ispisAAIpwdStud", "ispisAAIemailNaVU",
		"ispisDopunskiTekst", "ispisDopunskiTekst2" };
	private static final String[] NAZIVI_STAVKI = { "Naziv visokog učilišta", "Adresa visokog učilišta",
		"Naslov", "Ime i prezime studenta", "OIB studenta", "Korisnička oznaka", "Identifikator korisnika",
		"Lozinka", "E-mail na visokom učilištu", "Dopunski tekst", "Dopunski tekst na kraju" };
	private static final String NASLOV = "naslov";
	private static final String DOPUNSKI_TEKST = "dopunskiTekst";
	private static final String DOPUNSKI_TEKST2 = "dopunskiTekst2";

	private ClassicFormFrame parent;
	private boolean parametri;
	private boolean svi;

	/**
	 * Holds one check box per STAVKE entry, in the same order.
	 */
	private JCheckBox[] stavke = new JCheckBox[STAVKE.length];
	private JTextField naslovField;
	private JTextArea dopunskiTekstArea;
	private JTextArea dopunskiTekst2Area;

	public AAILozinkaParamDialog(ClassicFormFrame parent, String title, boolean parametri, boolean svi) {
		super(title);
		this.parent = parent;
		this.parametri = parametri;
		this.svi = svi;

		// The grid has two columns and as many rows as needed, so eleven boxes fill six rows and
		// the last row holds one box.
		JPanel stavkePanel = new JPanel(new GridLayout(0, 2));
		for (int i = 0; i < STAVKE.length; i++) {
			stavke[i] = new JCheckBox(NAZIVI_STAVKI[i], isIspis(STAVKE[i]));
			stavkePanel.add(stavke[i]);
		}
		// When no title is stored, the field shows the default title text.
		naslovField = new JTextField(getProperty(NASLOV, "AAI@EduHr korisnički podaci"), 40);
		dopunskiTekstArea = new JTextArea(getProperty(DOPUNSKI_TEKST, ""), 4, 50);
		dopunskiTekst2Area = new JTextArea(getProperty(DOPUNSKI_TEKST2, ""), 4, 50);

		JPanel tekstoviPanel = new JPanel(new BorderLayout());
		JPanel naslovPanel = new JPanel(new BorderLayout());
		naslovPanel.add(new JLabel("Naslov: "), BorderLayout.WEST);
		naslovPanel.add(naslovField, BorderLayout.CENTER);
		JPanel dopunskiPanel = new JPanel(new GridLayout(0, 1));
		dopunskiPanel.add(new JLabel("Dopunski tekst:"));
		dopunskiPanel.add(new JScrollPane(dopunskiTekstArea));
		dopunskiPanel.add(new JLabel("Dopunski tekst na kraju:"));
		dopunskiPanel.add(new JScrollPane(dopunskiTekst2Area));
		tekstoviPanel.add(naslovPanel, BorderLayout.NORTH);
		tekstoviPanel.add(dopunskiPanel, BorderLayout.CENTER);

		fieldPanel.setLayout(new BorderLayout(6, 6));
		fieldPanel.add(stavkePanel, BorderLayout.NORTH);
		fieldPanel.add(tekstoviPanel, BorderLayout.CENTER);
		addOkCancelButtons();
		finishAdd();
		pack();
	}

	private static String getProperty(String naziv, String pretpostavljeno) {
		String vrijednost = UserPropertyManager.getUserProperty(PREFIKS + naziv);
		// An empty stored value counts as missing, so saving an empty title brings the default
		// title back the next time.
		return vrijednost == null || vrijednost.length() == 0 ? pretpostavljeno : vrijednost;
	}

	/** Sve stavke se ispisuju dok ih korisnik ne isključi, osim OIB-a i dopunskih tekstova. */
	private static boolean isIspis(String stavka) {
		// ispisOIB, ispisDopunskiTekst and ispisDopunskiTekst2 default to "N", and every other
		// item defaults to "D". Any stored value other than "D" means the item is off.
		String pretpostavljeno = stavka.equals("ispisOIB") || stavka.startsWith("ispisDopunski") ? "N" : "D";
		return getProperty(stavka, pretpostavljeno).equals("D");
	}

	/**
	 * U načinu parametara sprema parametre; inače stvara lozinke i ispisuje podatke.
	 */
	public void ok() {
		// Each box is stored as "D" or "N" and the texts are stored as typed, then the dialog
		// closes through the superclass.
		if (parametri) {
			for (int i = 0; i < STAVKE.length; i++) {
				UserPropertyManager.setUserProperty(PREFIKS + STAVKE[i], stavke[i].isSelected() ? "D" : "N");
			}
			UserPropertyManager.setUserProperty(PREFIKS + NASLOV, naslovField.getText());
			UserPropertyManager.setUserProperty(PREFIKS + DOPUNSKI_TEKST, dopunskiTekstArea.getText());
			UserPropertyManager.setUserProperty(PREFIKS + DOPUNSKI_TEKST2, dopunskiTekst2Area.getText());
			super.ok();
			return;
		}
		// Print mode uses the boxes and texts exactly as the constructor loaded them. A database
		// error is reported to the user, and the dialog is disposed in either case.
		try {
			ispis();
		} catch (SQLException e) {
			MessageDialog.error(parent, DbManager.interpret(e), "Pogreška");
		}
		dispose();
	}

	/**
	 * Forma okvira s redovima studenata: prva koja ima polja F.JMBAG i F.sifVU.
	 */
	private ClassicForm getStudForma() {
		// Forms are tried in the frame's order, so when two forms match, the first registered one
		// is used. A null result means no form carries both fields.
		List forme = parent.getForms().getList();
		for (int i = 0; i < forme.size(); i++) {
			if (forme.get(i) instanceof ClassicForm) {
				ClassicForm forma = (ClassicForm) forme.get(i);
				if (forma.getFormField("F.JMBAG") != null && forma.getFormField("F.sifVU") != null) {
					return forma;
				}
			}
		}
		return null;
	}

	/**
	 * Parovi {JMBAG, sifVU} studenata za koje se ispisuje.
	 */
	private List getStudenti(ClassicForm forma) throws SQLException {
		List studenti = new ArrayList();
		WrapperField JMBAG = forma.getFormField("F.JMBAG").getWrapperField();
		WrapperField sifVU = forma.getFormField("F.sifVU").getWrapperField();
		if (forma instanceof GridForm) {
			GridForm lista = (GridForm) forma;
			// Without svi only the marked rows count; nothing marked means nobody gets a new password.
			int[] redovi = lista.getTablePanel().getSelectedRows();
			// With svi the selection is ignored and rows 0 to getRowCount()-1 are taken, so three
			// rows give {0, 1, 2}.
			if (svi) {
				redovi = new int[lista.getRowCount()];
				for (int i = 0; i < redovi.length; i++) {
					redovi[i] = i;
				}
			}
			for (int i = 0; i < redovi.length; i++) {
				studenti.add(new Object[] { lista.getValue(forma.getFormField("F.JMBAG"), redovi[i]),
					lista.getValue(forma.getFormField("F.sifVU"), redovi[i]) });
			}
		} else if (svi) {
			// The form's cursor is moved over every fetched row and put back on the shown one.
			int pozicija = forma.getDbCursor().getCurrentPosition();
			// The cursor counts rows from 1. Each fetchAbsolute brings that row into the fields
			// that the next line reads.
			for (int i = 1; i <= forma.getDbCursor().getRowCount(); i++) {
				forma.getDbCursor().fetchAbsolute(i);
				studenti.add(new Object[] { JMBAG.getValue(), sifVU.getValue() });
			}
			forma.getDbCursor().fetchAbsolute(pozicija);
		} else if (!JMBAG.isNull()) {
			studenti.add(new Object[] { JMBAG.getValue(), sifVU.getValue() });
		}
		return studenti;
	}

	/** Ulica i broj te poštanska oznaka visokog učilišta, ono što je upisano. */
	private static String adresa(OrgJedWrapper vu) {
		String ulica = vu.ulicaBr.getString().trim();
		String post = vu.postOzn.getString().trim();
		// A street "street 5" and a postal code "12345" give "street 5, 12345". When either part
		// is blank, the other is returned alone, and when both are blank the result is "".
		return ulica.length() > 0 && post.length() > 0 ? ulica + ", " + post : ulica + post;
	}

	private void ispis() throws SQLException {
		ClassicForm forma = getStudForma();
		// Finding no matching form and finding no marked or fetched students both end in the same
		// warning.
		List studenti = forma == null ? new ArrayList() : getStudenti(forma);
		if (studenti.isEmpty()) {
			MessageDialog.warning("Nema studenata za ispis.");
			return;
		}
		CharField imeStud = new CharField();
		CharField prezStud = new CharField();
		CharField OIB = new CharField();
		CharField AAIkorisnickaOznaka = new CharField();
		CharField AAIuid = new CharField();
		CharField emailNaVU = new CharField();
		CharField virtualIDStatus = new CharField();
		// executeSelectInto fills these fields in array order, which matches the columns of the
		// SELECT.
		WrapperField[] podaci = { imeStud, prezStud, OIB, AAIkorisnickaOznaka, AAIuid, emailNaVU, virtualIDStatus };
		String upit = "SELECT stud.imeStud, stud.prezStud, stud.OIB, studVU.AAIkorisnickaOznaka, studVU.AAIuid,"
			+ " studVU.emailNaVU, studVU.virtualIDStatus FROM stud, " + new StudVUWrapper().getTableSelectName()
			+ " studVU WHERE stud.JMBAG = studVU.JMBAG AND studVU.JMBAG = ? AND studVU.sifVU = ?";

		AAILozinkaStudParamReport report = new AAILozinkaStudParamReport(parent);
		int ispisano = 0;
		List bezIdentiteta = new ArrayList();
		try {
		for (int i = 0; i < studenti.size(); i++) {
			Object[] student = (Object[]) studenti.get(i);
			CharField JMBAG = new CharField();
			JMBAG.setValue(String.valueOf(student[0]).trim());
			IntegerField sifVU = new IntegerField();
			// The institution code may arrive as any object. It is turned into text, trimmed and
			// parsed, so " 42 " becomes 42.
			sifVU.setValue(Integer.valueOf(String.valueOf(student[1]).trim()));
			// The output fields are cleared for every student, so the previous student's values
			// cannot remain if the select fills nothing.
			for (int j = 0; j < podaci.length; j++) {
				podaci[j].setNull();
			}
			DbPreparedStatement stmt = new DbPreparedStatement();
			try {
				stmt.prepareStatement(upit);
				stmt.setValueFromWrapperField(1, JMBAG);
				stmt.setValueFromWrapperField(2, sifVU);
				stmt.executeSelectInto(podaci);
			} finally {
				stmt.close();
			}
			// A password is only set for an identity the directory already holds (created or locked).
			if (!virtualIDStatus.getString().trim().equals("K") && !virtualIDStatus.getString().trim().equals("Z")) {
				bezIdentiteta.add(JMBAG.getString());
				continue;
			}
			CharField lozinka = new CharField();
			// The password is the first eight characters of two generated passwords joined
			// together.
			lozinka.setValue((UnixEncryption.generateCharPassword() + UnixEncryption.generateCharPassword()).substring(0, 8));
			stmt = new DbPreparedStatement();
			try {
				// The procedure receives the student, the institution and the password in plain
				// text, and the same text is then printed on the student's page.
				stmt.prepareStatement("EXECUTE PROCEDURE zahtjevZaPostavljanjeLozinkeStudent(?, ?, ?)");
				stmt.setValueFromWrapperField(1, JMBAG);
				stmt.setValueFromWrapperField(2, sifVU);
				stmt.setValueFromWrapperField(3, lozinka);
				stmt.executeUpdate();
			} finally {
				stmt.close();
			}
			OrgJedWrapper vu = new OrgJedWrapper();
			vu.sifOrgJed.setValue(sifVU.getValue());
			// The institution's name and address are read again for each student, from that
			// student's institution code.
			vu.fetchRest();
			// The boxes are passed in STAVKE order. The texts are passed whether or not their
			// boxes are ticked.
			report.outputToReport(vu.nazOrgJed.getString().trim(),
				adresa(vu),
				naslovField.getText(), imeStud.getString().trim(), prezStud.getString().trim(),
				OIB.getString().trim(), dopunskiTekstArea.getText(), dopunskiTekst2Area.getText(),
				AAIkorisnickaOznaka.getString().trim(), AAIuid.getString().trim(), lozinka.getString(),
				emailNaVU.getString().trim(),
				stavke[0].isSelected(), stavke[1].isSelected(), stavke[2].isSelected(), stavke[3].isSelected(),
				stavke[4].isSelected(), stavke[5].isSelected(), stavke[6].isSelected(), stavke[7].isSelected(),
				stavke[8].isSelected(), stavke[9].isSelected(), stavke[10].isSelected());
			// ispisano counts the pages written, and the finally block uses it to decide whether
			// there is a report to finish.
			ispisano++;
		}
		if (!bezIdentiteta.isEmpty()) {
			MessageDialog.warning("Studenti bez kreiranog AAI@EduHr elektroničkog identiteta nisu ispisani: "
				+ bezIdentiteta);
		}
		} finally {
			// The report is finished and previewed even when an SQLException stops the loop, so
			// the pages of students whose password was already set are still shown; in that case
			// the warning about students without an identity is not given. When no page was
			// written, nothing is opened.
			if (ispisano > 0) {
				report.finishReport();
				report.preview();
			}
		}
	}
}
