/*
 * Dialog in which the user chooses the language, the scope of content and whether to include the
 * topic description for a thesis topic report; the choices are stored as user properties. The
 * constructor builds LangList from the jezik table, lays out the panels in populate, preselects
 * the stored choices in loadProperties and only then adds the buttons, because loadProperties
 * needs the components populate creates. ok writes the current choices back through saveProperties
 * and clears the canceled flag, while cancel sets it. The caller then reads isCanceled and the
 * stored properties.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

public class DiplTemaJezikDialog extends BasicDialog {

	private final Properties tmp;

	/**
	 * These labels are also the values saved under PR_SADRZAJ, so changing their text makes
	 * previously saved choices fall through to the single-topic option when loaded.
	 */
	public static final String REPORT_ALL_TUPLES = "Sve dohvaćene teme na odabranom jeziku";
	public static final String REPORT_SINGLE_TUPLE = "Samo prikazana tema na odabranom jeziku";
	public static final String REPORT_ALL_TUPLES_BT = "Dohvaćene teme bez naslova na odabranom jeziku";
	public static final String REPORT_ALL_TUPLES_BO = "Dohvaćene teme bez opisa na odabranom jeziku";
	public static final String DEFAULT_REPORT_CONTENT = REPORT_ALL_TUPLES_BT;
	private static final String OPIS_TEMA = "Opis teme";

	/**
	 * User property keys for the selected language code, the content label and the description
	 * flag.
	 */
	public static final String PR_JEZIK = "diplTemaJezikDialog.jezik";
	public static final String PR_SADRZAJ = "diplTemaJezikDialog.sadrzaj";
	public static final String DEFAULT_JEZIK = "Engleski";
	public static final String PR_OPIS_TEMA = "diplTemaJezikDialog.opisTema";

	private String strJezik;
	private String strSadrzaj;
	private final JCheckBox ispOpisTema = new JCheckBox(OPIS_TEMA, false);
	private boolean canceled = false;
	private JPanel printPdfPanel = new JPanel();

	/**
	 * Static, yet replaced by each new dialog, so all instances share the list most recently
	 * loaded.
	 */
	private static LangList langList;

	private JComboBox langComboBox;
	private JRadioButton allTuplesRadioButton;
	private JRadioButton allTuplesBTRadioButton;
	private JRadioButton allTuplesBORadioButton;
	
	private JRadioButton singleTupleRadioButton;
	
	private BasicInternalFrame parentFrame;



	public DiplTemaJezikDialog(Frame parent, BasicInternalFrame parentFrame) {
		super(parent, "Izbor postavki za ispis izvještaja");
		this.parentFrame = parentFrame;
		tmp = new Properties();
		// langList must exist before populate, which fills the combo box from it.
		langList = new LangList();
		populate(printPdfPanel);
		fieldPanel.add(printPdfPanel);
		// Runs after populate because it selects items in the components populate creates.
		loadProperties();
		addOkCancelButtons();

		okButton.setText("Prikaži izvještaj");
		okButton.setIcon(null);
		cancelButton.setText("Odustani");
		cancelButton.setIcon(null);

		mainPane.add(fieldPanel, BorderLayout.CENTER);
		mainPane.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(mainPane);
		pack();
		setResizable(false);
	}

	/**
	 * Keeps the dialog at least 280 by 250 pixels; for example, a packed size of 300 by 200
	 * becomes 300 by 250.
	 */
	@Override
	public void pack() {
		super.pack();
		Dimension size = getSize();
		if (size.width < 280)
			size.width = 280;
		if (size.height < 250)
			size.height = 250;
		setSize(size);
	}

	@Override
	public void cancel() {
		canceled = true;
		super.cancel();
	}

	public final boolean isCanceled() {
		return canceled;
	}

	@Override
	public void ok() {
		// checkProperties always returns true here, so ok always saves and closes.
		if (!checkProperties()) {
			return;
		}
		saveProperties();
		canceled = false;
		super.ok();
	}

	/**
	 * Places the language panel at column 0 and the content and print panels in column 1.
	 * gbc.gridy starts as RELATIVE (-1), so the increments give the content panel row 0 and the
	 * print panel row 1, beside and below the language panel. The 6-pixel insets are replaced by
	 * zero insets before the first panel is added, so all three panels use zero insets.
	 */
	public void populate(JPanel printPdfPanel) {
		this.printPdfPanel = printPdfPanel;
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		printPdfPanel.setLayout(gbl);
		gbc.insets = new Insets(6, 6, 6, 6);

		// Panel za odabir jezika
		JPanel langPanel = new JPanel();
		GridBagLayout gblLangPanel = new GridBagLayout();
		GridBagConstraints gbcLangPanel = new GridBagConstraints();
		langPanel.setLayout(gblLangPanel);
		langPanel.setBorder(getTitledBorder("Odabir jezika"));
		langPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

		langComboBox = new JComboBox();

		ArrayList langArray = langList.getNazJezikList();

		// Combo items keep the query order, which puts English first when it is present.
		for (int i = 0; i < langArray.size(); i++) {
			langComboBox.addItem(langArray.get(i));
		}

		gbcLangPanel.gridx = 0;
		gbcLangPanel.gridy = 0;
		gbcLangPanel.anchor = GridBagConstraints.LINE_START;
		gblLangPanel.setConstraints(langComboBox, gbcLangPanel);
		langPanel.add(langComboBox);

		gbc.gridx = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.insets = new Insets(0, 0, 0, 0);
		gbl.setConstraints(langPanel, gbc);
		printPdfPanel.add(langPanel);
		gbc.gridy++;

		// Panel za odabir što se ispisuje
		JPanel strSadrzajTuplePanel = new JPanel();
		strSadrzajTuplePanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		// Four rows for the four radio buttons; the ButtonGroup lets only one of them be selected.
		strSadrzajTuplePanel.setLayout(new GridLayout(4, 1, 0, 5));
		strSadrzajTuplePanel.setBorder(getTitledBorder("Sadržaj"));

		ButtonGroup singleTupleGroup = new ButtonGroup();
		allTuplesRadioButton = new JRadioButton(REPORT_ALL_TUPLES);
		singleTupleGroup.add(allTuplesRadioButton);
		strSadrzajTuplePanel.add(allTuplesRadioButton);
		singleTupleRadioButton = new JRadioButton(REPORT_SINGLE_TUPLE);
		singleTupleGroup.add(singleTupleRadioButton);
		strSadrzajTuplePanel.add(singleTupleRadioButton);
		allTuplesBTRadioButton = new JRadioButton(REPORT_ALL_TUPLES_BT);
		singleTupleGroup.add(allTuplesBTRadioButton);
		strSadrzajTuplePanel.add(allTuplesBTRadioButton);
		allTuplesBORadioButton = new JRadioButton(REPORT_ALL_TUPLES_BO);
		singleTupleGroup.add(allTuplesBORadioButton);
		strSadrzajTuplePanel.add(allTuplesBORadioButton);

		gbc.gridx = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbl.setConstraints(strSadrzajTuplePanel, gbc);
		printPdfPanel.add(strSadrzajTuplePanel);
		gbc.gridy++;

		// Panel s opisom ispisa
		JPanel strOpisPanel = new JPanel();
		strOpisPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		strOpisPanel.setLayout(new GridLayout(1, 1, 0, 1));
		strOpisPanel.setBorder(getTitledBorder("Ispis"));

		JPanel innerPanel2 = new JPanel();
		innerPanel2.setLayout(new BoxLayout(innerPanel2, BoxLayout.Y_AXIS));
		innerPanel2.add(ispOpisTema);
		strOpisPanel.add(innerPanel2, BorderLayout.CENTER);

		gbc.gridx = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbl.setConstraints(strOpisPanel, gbc);
		printPdfPanel.add(strOpisPanel);
		gbc.gridy++;
	}

	protected void loadProperties() {
		String nazReportLanguage = null;
		strJezik = UserPropertyManager.getUserProperty(PR_JEZIK);
		// An empty stored code selects "Engleski"; an unknown code maps to the first loaded
		// language name.
		if (strJezik.equals("")) {
			nazReportLanguage = "Engleski";
		} else {
			nazReportLanguage = langList.getNazJezik(strJezik);
		}
		langComboBox.setSelectedItem(nazReportLanguage);

		strSadrzaj = UserPropertyManager.getUserProperty(PR_SADRZAJ);
		if (strSadrzaj.equals("")) {
			strSadrzaj = DEFAULT_REPORT_CONTENT;
		}
		// An empty value uses the default; a value matching none of the labels selects the
		// single-topic option.
		if (strSadrzaj.equals(REPORT_ALL_TUPLES)) {
			allTuplesRadioButton.setSelected(true);
		} else if (strSadrzaj.equals(REPORT_ALL_TUPLES_BT)) {
			allTuplesBTRadioButton.setSelected(true);
		} else if (strSadrzaj.equals(REPORT_ALL_TUPLES_BO)) {
			allTuplesBORadioButton.setSelected(true);
		} else {
			singleTupleRadioButton.setSelected(true);
		}

		String ispOpisTemaS = UserPropertyManager.getUserProperty(PR_OPIS_TEMA);
		// An empty value leaves the box unchecked; Boolean.valueOf gives true only for "true",
		// ignoring case.
		if (!ispOpisTemaS.equals("")) {
			ispOpisTema.setSelected(Boolean.valueOf(ispOpisTemaS));
		}
	}

	protected void saveProperties() {
		String nazReportLanguage = (String) langComboBox.getSelectedItem();
		// The name is stored as its language code; a name not in the list maps to the first code.
		strJezik = langList.getOznJezik(nazReportLanguage);
		UserPropertyManager.setUserProperty(PR_JEZIK, strJezik);

		if (allTuplesRadioButton.isSelected()) {
			strSadrzaj = REPORT_ALL_TUPLES;
		} else if (allTuplesBTRadioButton.isSelected()) {
			strSadrzaj = REPORT_ALL_TUPLES_BT;
		} else if (allTuplesBORadioButton.isSelected()) {
			strSadrzaj = REPORT_ALL_TUPLES_BO;
		} else {
			strSadrzaj = REPORT_SINGLE_TUPLE;
		}
		UserPropertyManager.setUserProperty(PR_SADRZAJ, strSadrzaj);

		// Stored as "true" or "false", which loadProperties reads back with Boolean.valueOf.
		UserPropertyManager.setUserProperty(PR_OPIS_TEMA, new Boolean(ispOpisTema.isSelected()).toString());
	}

	protected boolean checkProperties() {
		return true;
	}

	/**
	 * Etched titled frame with 10 pixels of padding inside on the left and right.
	 */
	private Border getTitledBorder(String title) {
		Border etched = BorderFactory.createEtchedBorder();
		Border empty = BorderFactory.createEmptyBorder(0, 10, 0, 10);
		Border titled = BorderFactory.createTitledBorder(etched, title);
		return BorderFactory.createCompoundBorder(titled, empty);
	}

	/**
	 * Two parallel lists: a language's code and name share the same index, and index 0 serves as
	 * the fallback for both lookups.
	 */
	private class LangList {
		private ArrayList<String> oznJezikList = new ArrayList<>();
		private ArrayList<String> nazJezikList = new ArrayList<>();
		private int langCount = 0;

		public LangList() {
			loadLang();
		}

		public String getOznJezik(String nazJezik) { // Vraća oznaku jezika na temelju
			// njegovog naziva.
			int i;
			for (i = 0; i < nazJezikList.size(); i++) {
				if (nazJezikList.get(i).equals(nazJezik)) {
					return oznJezikList.get(i);
				}
			}
			// An unmatched name falls back to the first code; if the lists are empty, this get
			// throws IndexOutOfBoundsException.
			return oznJezikList.get(0);
		}

		public String getNazJezik(String oznJezik) {
			int i;
			for (i = 0; i < oznJezikList.size(); i++) {
				if (oznJezikList.get(i).equals(oznJezik)) {
					return nazJezikList.get(i);
				}
			}
			// Same fallback as getOznJezik, in the other direction.
			return nazJezikList.get(0);
		}

		public ArrayList<String> getOznJezikList() {
			return oznJezikList;
		}

		public ArrayList<String> getNazJezikList() {
			return nazJezikList;
		}

		public int getLangCount() {
			return langCount;
		}

		private void loadLang() {
			DbCursor dbc = new DbCursor();
			CharField oznJezik = new CharField();
			CharField nazJezik = new CharField();

			langCount = 0;

			// The third column sorts 'en' (1) ahead of every other language (2), then by defJezik
			// and name, so English becomes index 0 whenever it exists.
			String strSql = "SELECT oznJezik, nazJezik, CASE WHEN oznJezik = 'en' THEN 1 ELSE 2 END CASE " +
					" FROM jezik  " +
					" ORDER BY 3, defJezik, nazJezik ";

			try {
				dbc.openAndRelease(strSql, new WrapperField[] { oznJezik, nazJezik });
		
				while (dbc.fetchNext()) {
					oznJezikList.add(oznJezik.getString());
					nazJezikList.add(nazJezik.getString());
					langCount++;
				}
			} catch (SQLException e) {
				// Ako dohvat ne uspije, nudi se samo engleski
				oznJezikList.clear();
				nazJezikList.clear();
				// With rows fetched before the failure cleared, the lists hold only the English
				// pair, and a langCount of 1 matches them.
				oznJezikList.add("en");
				nazJezikList.add("Engleski");
				langCount = 1;
			}
		}
	}
}
