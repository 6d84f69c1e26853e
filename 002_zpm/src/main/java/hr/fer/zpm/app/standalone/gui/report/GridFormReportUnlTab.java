/*
 * Builds and drives a Swing tab that exports the grid's rows to a delimited text file. populate
 * builds the controls for the target path, code page, delimiter and "show when finished" option,
 * and must run before loadProperties, which fills those controls from per-user properties.
 * saveProperties writes the controls back to the properties and copies the path, code page and
 * show flag into fields. checkProperties validates the target file. createAndShowReport then
 * passes the stored fields, plus the delimiter read live from the controls, to a new
 * GridFormReportUnl, and getFinishedMessage reads the same fields afterwards.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.PathChecker;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.app.standalone.gui.util.TxtFileChooser;
import hr.fer.zpm.common.CustomException;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Tab za ispis sadržaja tablice u tekstualnom obliku.
 */
public class GridFormReportUnlTab extends PreviewDialogTab implements PrintProperties {

	/**
	 * Konstruktor
	 * @param frame form frame
	 */
	public GridFormReportUnlTab(ClassicFormFrame frame) {
		super(frame);
	}
	
	/**
	 * Vraca novi objekt za izradu tekstualnog izvjestaja
	 * @return objekt za izradu izvjestaja
	 */
	protected GridFormReportUnl getGridFormReportUnl() {
		// A new report object is made on each call. Because createAndShowReport is final, a
		// subclass changes the export only by overriding this factory.
		return new GridFormReportUnl();
	}
	
	/**
	 * Vraca naziv taba.
	 * @return naziv taba
	 */
	protected String getTabName() {
		return "Tekst";
	}	

	/**
	 * Vraca naziv gumba za pocetak ispisa.
	 * @return naziv gumba za pocetak ispisa.
	 */
	protected String getOkButtonLabel() {
		return "Zapi\u0161i izvje\u0161taj";
	}
	
	/**
	 * Pokrece izvršavanje reporta
	 * @throws CustomException na problem
	 */
	protected final void createAndShowReport() throws CustomException {
		GridFormReportUnl gridFormReportUnl = getGridFormReportUnl();
		// The delimiter is "\t" when Tab is selected, otherwise the field's current text. Path,
		// code page and show flag come from the fields set by saveProperties.
		// Boolean.valueOf(null) is false, so if saveProperties never ran, the report is not shown.
		gridFormReportUnl.createAndShowReport(saveFilePath, unlCodePage, delimiterTabRadioButton.isSelected() ? "\t" : delimiterZnakTextField.getText(), Boolean.valueOf(showReportWhenFinished).booleanValue(), frame, longJobThread);
	}
	
	/**
	 * Construct panel visualization
	 * @param panel JPanel visualization to construct
	 */
	public void populate(JPanel panel) {

		// Kept as the parent component for the error and confirm dialogs raised in
		// checkProperties.
		printUnlPanel = panel;
		filePathTextField = new JTextField("", 25);
		JButton chooseFileButton = new JButton(" ... ");
		// The path text is replaced only when the chooser is approved. Cancel returns null and
		// leaves the typed path as it was.
		chooseFileButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String fileName = getTxtFilePath();
				if (fileName != null) {
					filePathTextField.setText(fileName);
				}
			}
		});
		// Outer grid layout: row 0 holds the path panel across two columns, row 1 the code page
		// (column 0) and delimiter (column 1) panels, and row 2 the "Ostalo" panel across both
		// columns.
		GridBagLayout gbl =new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		panel.setLayout(gbl);
		gbc.insets = new Insets(6, 6, 6, 6);

		JPanel filePathPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		filePathPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		filePathPanel.setBorder(getTitledBorder("Naziv datoteke za pohranu podataka u tekstualnom obliku"));
		filePathPanel.add(filePathTextField);
		filePathPanel.add(chooseFileButton);
		gbc.gridx = 0; gbc.gridy = 0; gbc.gridwidth = 2; gbc.gridheight = 1;
		gbl.setConstraints(filePathPanel, gbc);
		panel.add(filePathPanel);

		JPanel codePagePanel = new JPanel();
		codePagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		codePagePanel.setMaximumSize(new Dimension(140, Short.MAX_VALUE));
		codePagePanel.setLayout(new GridLayout(3, 1, 0, 5));
		codePagePanel.setBorder(getTitledBorder("Kodna stranica"));
		// The group keeps the three code pages mutually exclusive. None is selected here;
		// loadProperties selects one.
		ButtonGroup codePageGroup = new ButtonGroup();
		utf8RadioButton = new JRadioButton(UTF8);
		codePageGroup.add(utf8RadioButton);
		codePagePanel.add(utf8RadioButton);
		iso8859_2RadioButton = new JRadioButton(ISO8859_2);
		codePageGroup.add(iso8859_2RadioButton);
		codePagePanel.add(iso8859_2RadioButton);
		cp1250RadioButton = new JRadioButton(CP1250);
		codePageGroup.add(cp1250RadioButton);
		codePagePanel.add(cp1250RadioButton);
		gbc.gridx = 0; gbc.gridy = 1; gbc.gridwidth = 1; gbc.gridheight = 1;
		gbl.setConstraints(codePagePanel, gbc);
		panel.add(codePagePanel);

		JPanel delimiterPagePanel = new JPanel();
		delimiterPagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		delimiterPagePanel.setMaximumSize(new Dimension(140, Short.MAX_VALUE));
		GridBagLayout dpl = new GridBagLayout();
		GridBagConstraints dplc = new GridBagConstraints();
		delimiterPagePanel.setLayout(dpl);
		dplc.insets = new Insets(6, 6, 6, 6);
		dplc.anchor = GridBagConstraints.LINE_START;
		delimiterPagePanel.setBorder(getTitledBorder("Delimiter"));
		ButtonGroup delimiterButtonGroup = new ButtonGroup();
		delimiterTabRadioButton = new JRadioButton("Tab");
		// Choosing Tab disables and greys the character field but keeps its text, so switching
		// back to Znak restores the previous character.
		delimiterTabRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delimiterZnakTextField.setEnabled(!delimiterTabRadioButton.isSelected());
				delimiterZnakTextField.setBackground(UIManager.getColor("FormField.inactiveBackground"));
			}
		});
		delimiterButtonGroup.add(delimiterTabRadioButton);
		dplc.gridx = 0; dplc.gridy = 0; dplc.gridwidth = 2;
		dpl.setConstraints(delimiterTabRadioButton, dplc);
		delimiterPagePanel.add(delimiterTabRadioButton);
		delimiterZnakRadioButton = new JRadioButton("Znak");
		delimiterZnakRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delimiterZnakTextField.setEnabled(delimiterZnakRadioButton.isSelected());
				delimiterZnakTextField.setBackground(UIManager.getColor("FormField.activeNotnullBackground"));
			}
		});
		delimiterButtonGroup.add(delimiterZnakRadioButton);
		dplc.gridx = 0; dplc.gridy = 1; dplc.gridwidth = 1;
		dpl.setConstraints(delimiterZnakRadioButton, dplc);
		delimiterPagePanel.add(delimiterZnakRadioButton);
		delimiterZnakTextField = new JTextField("", 2);
		// The document is swapped right after construction, so the initial "" text is irrelevant
		// and the field then holds at most one typed character.
		delimiterZnakTextField.setDocument(new SingleCharDocument());
		// When the field loses focus while blank, it is reset to "#". Trim means a lone space also
		// counts as blank, so a space cannot stay as the delimiter.
		delimiterZnakTextField.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				if (delimiterZnakTextField.getText().trim().length() == 0) {
					delimiterZnakTextField.setText("#");
				}
			}
		});
		dplc.gridx = 1; 
		dpl.setConstraints(delimiterZnakTextField, dplc);
		delimiterPagePanel.add(delimiterZnakTextField);
		// NORTH pins the delimiter panel to the top of its cell next to the taller code-page
		// panel. The anchor stays set until row 2 overrides it.
		gbc.gridx = 1; gbc.gridy = 1; gbc.gridwidth = 1; gbc.gridheight = 1; gbc.anchor = GridBagConstraints.NORTH;
		gbl.setConstraints(delimiterPagePanel, gbc);
		panel.add(delimiterPagePanel);

		JPanel restPanel = new JPanel();
		GridBagLayout gblRestPanel =new GridBagLayout();
		GridBagConstraints gbcRestPanel = new GridBagConstraints();
		gbcRestPanel.insets = new Insets(3, 0, 3, 0);
		restPanel.setLayout(gblRestPanel);
		restPanel.setBorder(getTitledBorder("Ostalo"));
		JLabel labPrikaz = new JLabel("Prika\u017ei izvje\u0161taj nakon izrade  ");
		labPrikaz.setHorizontalAlignment(JLabel.LEFT);
		gbcRestPanel.gridx = 0; gbcRestPanel.gridy = 0; gbcRestPanel.gridwidth = 1; gbcRestPanel.gridheight = 1;
		gblRestPanel.setConstraints(labPrikaz, gbcRestPanel);
		restPanel.add(labPrikaz);
		// The checkbox has no text of its own; the label in column 0 describes it.
		showReportWhenFinishedCheckBox = new JCheckBox();
		gbcRestPanel.gridx = 1; gbcRestPanel.gridy = 0; gbcRestPanel.gridwidth = 1; gbcRestPanel.gridheight = 1;gbcRestPanel.anchor = GridBagConstraints.WEST;
		gblRestPanel.setConstraints(showReportWhenFinishedCheckBox, gbcRestPanel);
		restPanel.add(showReportWhenFinishedCheckBox);
		gbc.gridx = 0; gbc.gridy = 2; gbc.gridwidth = 2; gbc.gridheight = 1; gbc.anchor = GridBagConstraints.LINE_START; gbc.insets = new Insets(6, 6, 6, 6);
		gbl.setConstraints(restPanel, gbc);
		panel.add(restPanel);
		
		
	}

	/** Naziv properties
	 */
	private final String GRIDFORM_UNL_REPORT_FILEPATH = "gridform_unl_report_filepath";
	
	/** Poslije instalacije prazno
	 */
	private final String DEFAULT_GRIDFORM_UNL_REPORT_FILEPATH = "";
	
	/** Naziv properties
	 */
	private final String GRIDFORM_UNL_DELIMITER_STRING = "print.unlReportDelimiterString";
	
	/** Inicijalna vrijednost delimitera
	 */
	private final String GRIDFORM_UNL_DEFAULT_DELIMITER_STRING = "#";
	
	/** Naziv properties
	 */
	private final String GRIDFORM_UNL_DELIMITER_IS_TAB = "print.unlReportDelimiterIsTab";
	
	/** Poslije instalacije false (da bude delimiter # i kao String i kao znak)
	 */
	private final String GRIDFORM_UNL_DEFAULT_DELIMITER_IS_TAB = "false";
	
	/** Naziv properties
	 */
	private final String UNL_REPORT_CODE_PAGE = "print.unlReportCodePage";

	/** Neke od podržanih kodnih stranica (za ispis nacionalnih slova)
	 */
	private final String UTF8 = "UTF-8";
	/**
	 * These strings are used three ways: as radio-button labels, as stored property values, and as
	 * the charset name handed to the report.
	 */
	private final String ISO8859_2 = "ISO-8859-2";
	private final String CP1250 = "CP1250";
	
	/** Default kodna stranica
	 */
	private final String DEFAULT_UNL_REPORT_CODE_PAGE = UTF8;

	/** Naziv properties
	 */
	final static public String SHOW_UNL_REPORT_WHEN_FINISHED = "print.showUnlReportWhenFinished";
	
	/** Poslije instalacije false
	 */
	final static public String DEFAULT_SHOW_UNL_REPORT_WHEN_FINISHED = "false";

	/** Panel za ispis
	 */
	private JPanel printUnlPanel;
	
	/** Tekst polje za unos imena datoteke u koju se pohranjuje izvoz
	 */
	private JTextField filePathTextField;
	
	/** Radio gumb kodne stranice UTF-8
	 */
	private JRadioButton utf8RadioButton;
	
	/** Radio gumb kodne stranice CP1250
	 */
	private JRadioButton cp1250RadioButton;
	
	/** Radio gumb kodne stranice ISO-8859-2
	 */
	private JRadioButton iso8859_2RadioButton;

	/** Gumb za tab delimiter
	 */
	private JRadioButton delimiterTabRadioButton;
	
	/** Gumb za znak delimiter
	 */
	private JRadioButton delimiterZnakRadioButton;
	
	/** Tekst polje za unos delimiter znaka
	 */
	private JTextField delimiterZnakTextField;

	/** Prikazati izvještaj nakon završetak izvoženja
	 */
	private JCheckBox showReportWhenFinishedCheckBox;
	
	/** Ispisati sve n-torke tablice
	 */
	@SuppressWarnings("unused")
	private JRadioButton allTuplesRadioButton;

	/** Ispisati samo označenu n-torku tablice
	 */
	@SuppressWarnings("unused")
	private JRadioButton singleTupleRadioButton;
	
	/** Ime datoteke u koju se pohranjuje izvoz tablice
	 */
	private String saveFilePath;
	
	/** Kodna stranica izvoza
	 */
	private String unlCodePage;
	
	/** Da li je delimiter TAB
	 */
	private String delimiterIsTab;
	
	/** Da li se nakon završetka izvoza prikazuje izvještaj
	 */
	private String showReportWhenFinished;

	/**
	 * Ucitava properties
	 */
	protected void loadProperties() {
		
		// An empty property value means "never set" and falls back to UTF-8.
		unlCodePage = UserPropertyManager.getUserProperty(getPropName(UNL_REPORT_CODE_PAGE));
		if (unlCodePage.equals("")) {
			unlCodePage = DEFAULT_UNL_REPORT_CODE_PAGE;
		}
		// Any unrecognised stored value selects the UTF-8 button, but unlCodePage keeps that value
		// until saveProperties recomputes it from the buttons. Example: a stored "KOI8" shows
		// UTF-8 while the field still holds "KOI8".
		if (unlCodePage.equals(ISO8859_2)) {
			iso8859_2RadioButton.setSelected(true);
		} else if (unlCodePage.equals(CP1250)) {
			cp1250RadioButton.setSelected(true);
		} else {
			utf8RadioButton.setSelected(true);
		}
		
		delimiterIsTab = UserPropertyManager.getUserProperty(getPropName(GRIDFORM_UNL_DELIMITER_IS_TAB));
		if (delimiterIsTab.equals("")) {
			delimiterIsTab = GRIDFORM_UNL_DEFAULT_DELIMITER_IS_TAB;
		}
		// Only the exact text "true" means Tab; any other value selects the Znak button at the
		// next step.
		delimiterTabRadioButton.setSelected(delimiterIsTab.equals("true"));
		String delimiterString = UserPropertyManager.getUserProperty(getPropName(GRIDFORM_UNL_DELIMITER_STRING));
		if (delimiterString.equals("")) {
			delimiterString = GRIDFORM_UNL_DEFAULT_DELIMITER_STRING;
		}
		delimiterZnakRadioButton.setSelected(!delimiterIsTab.equals("true"));
		delimiterZnakTextField.setText(delimiterString);
		// setSelected fires no ActionEvent, so the background colours the radio listeners would
		// set are applied here by hand.
		if (delimiterIsTab.equals("true")) {
			delimiterZnakTextField.setBackground(UIManager.getColor("FormField.inactiveBackground"));
		} else {
			delimiterZnakTextField.setBackground(UIManager.getColor("FormField.activeNotnullBackground"));
		}
		
		// The local variable shadows the field. The value is copied into this.saveFilePath so
		// getTxtFilePath can open the chooser in its directory.
		String saveFilePath = UserPropertyManager.getUserProperty(getPropName(GRIDFORM_UNL_REPORT_FILEPATH));
		if (saveFilePath.equals("")) {
			saveFilePath = DEFAULT_GRIDFORM_UNL_REPORT_FILEPATH;
		}
		this.saveFilePath = saveFilePath;
		filePathTextField.setText(this.saveFilePath);
		
		// Only the checkbox is set here; the showReportWhenFinished field is assigned solely in
		// saveProperties.
		String showReportWhenFinished = UserPropertyManager.getUserProperty(getPropName(SHOW_UNL_REPORT_WHEN_FINISHED));
		if (showReportWhenFinished.equals("")) {
			showReportWhenFinished = DEFAULT_SHOW_UNL_REPORT_WHEN_FINISHED;
		}
		showReportWhenFinishedCheckBox.setSelected(showReportWhenFinished.equals("true"));
	}	
	
	/**
	 * Pohranjuje properties
	 */
	protected void saveProperties() {

		// The path is stored exactly as typed, without trimming. It becomes the file the report
		// writes and the path named in the finished message.
		String saveFilePath = filePathTextField.getText();
		UserPropertyManager.setUserProperty(getPropName(GRIDFORM_UNL_REPORT_FILEPATH), saveFilePath);
		this.saveFilePath = saveFilePath;
		
		// If no code-page button is selected, UTF-8 is used.
		if (cp1250RadioButton.isSelected()) {
			unlCodePage = CP1250;
		} else if (iso8859_2RadioButton.isSelected()) {
			unlCodePage = ISO8859_2;
		} else {
			unlCodePage = UTF8;
		}
		UserPropertyManager.setUserProperty(getPropName(UNL_REPORT_CODE_PAGE), unlCodePage);
		delimiterIsTab = delimiterTabRadioButton.isSelected() ? "true" : "false";
		UserPropertyManager.setUserProperty(getPropName(GRIDFORM_UNL_DELIMITER_IS_TAB), delimiterIsTab);
		// The character is saved even when Tab is chosen, so it reappears at the next load.
		String delimiterString = delimiterZnakTextField.getText();
		UserPropertyManager.setUserProperty(getPropName(GRIDFORM_UNL_DELIMITER_STRING), delimiterString);
		String showReportWhenFinished = showReportWhenFinishedCheckBox.isSelected() ? "true" : "false";
		UserPropertyManager.setUserProperty(getPropName(SHOW_UNL_REPORT_WHEN_FINISHED), showReportWhenFinished);
		this.showReportWhenFinished = showReportWhenFinished;            
	}

	/** 
	 * Izbor imena datoteke za tekstualni izvoz
	 * @return ime datoteke, ili null ako odustane
	 */
	private String getTxtFilePath() {
		// A path with no parent, such as "" or "out.txt", gives dir == null. For "C:\out\a.txt",
		// dir is "C:\out".
		File file = new File(saveFilePath);
		File dir = file.getParentFile();
		TxtFileChooser tfc = new TxtFileChooser(dir);
		tfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		tfc.setDialogTitle("Odabir imena datoteke za pohranu tekstualne datoteke");
		tfc.setApproveButtonToolTipText("Tekst zapi\u0161i u datoteku");
		int returnVal = tfc.showDialog(frame, "Spremi");
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			String newFilePath = tfc.getSelectedFile().getPath();
			// The chosen path is stored as soon as the dialog is approved, under the bare key,
			// without getPropName.
			UserPropertyManager.setUserProperty(GRIDFORM_UNL_REPORT_FILEPATH, newFilePath);
			return newFilePath;
		} else {
			return null;
		}
	}
	
	/**
	 * Provjerava vrijednosti iz grafickog interfacea.
	 * @return <code>true</code> ako je ime datoteke dobro,
	 *  <code>false</code> inace
	 */
	protected boolean checkProperties() {
		
		// Checks run in order: blank name, existing directory, parent directory, overwrite
		// confirmation, then a write test. The first failure shows its dialog and returns false.
		String txt = filePathTextField.getText();
		if (txt.trim().length() == 0) {
			MessageDialog.error(printUnlPanel, "\nIme datoteke se mora navesti.\n");
			return false;
		}
		File file = new File(txt);
		if (file.exists() && file.isDirectory()) {
			MessageDialog.error(printUnlPanel, "\nKao ime datoteke se ne smije navesti ime postoje\u0107eg kazala (direktorija)\n");
			return false;
		}
		// A bare file name has no parent, so the directory step is skipped and the path resolves
		// against the working directory.
		File directory = file.getParentFile();
		if (directory != null) {
			// The dialog-based helper may create the missing directory; a false result ends
			// validation.
			boolean dirExists = PathChecker.checkAndCreateDirWithDialog(directory, printUnlPanel);
			if (!dirExists) {
				return false;
			}
		}
		if (file.exists()) {
			boolean doOverwrite = MessageDialog.askConfirm(printUnlPanel, "\nDatoteka\n     " + file.getPath()
					+ "\nve\u0107 postoji. \u017delite li prebrisati postoje\u0107u datoteku?\n\n",
					"Prebrisati postoje\u0107u datoteku?");
			if (!doOverwrite) {
				return false;
			}
		}
		// Opening the stream creates the file, or truncates an existing one to zero bytes. Once
		// overwrite is confirmed, the old contents are gone before the report runs.
		try {
			FileOutputStream fos = new FileOutputStream(txt);
			fos.close();
		} catch (IOException e) {
			MessageDialog.error(printUnlPanel, "\nDatoteku " + txt + "\nnije mogu\u0107e otvoriti za zapisivanje.\n\n(" + e.toString()
					+ ")");
			return false;
		}	
		
		return true;
	}
	
	/**
	 * Poruka koja se prikazuje nakon zavrsetka ispisa.
	 * @return poruka nakon zavrsetka ispisa, ili null ako se izvjestaj prikazuje
	 */
	protected String getFinishedMessage() {
		// Boolean.valueOf(String) is true only for "true" (any case). Null or "false" yield the
		// message, and a shown report yields null.
		if (Boolean.valueOf(showReportWhenFinished)) {
			return null;
		} else {
			return "Podaci su zapisani u datoteku: " + saveFilePath;
		}
	}
	
	/**
	 * Document koji dozvoljava unos samo jednog znaka u TextField tekst polje.
	 */
	private class SingleCharDocument extends PlainDocument {

		/** Dodavanje stringa u tekst polje.
		 * @param offset pocetak
		 * @param text string koji se dodaje
		 * @param attributes attributi
		 * @throws BadLocationException na problem
		 */
		public void insertString(int offset, String text,
				AttributeSet attributes) throws BadLocationException {
			
			// Text is accepted only while the field is empty, so a second typed character is
			// dropped until the current one is deleted. setText removes first, so it still works.
			if (delimiterZnakTextField.getText().length() < 1) {
				super.insertString(offset, text, attributes);
			}
		}
	}

}
