/*
 * Dialog that reads and writes the user's print settings under the print.* keys. The constructor
 * lays out labelled rows on fieldPanel, preselects the stored values and then adds the buttons.
 * ok() writes back what is shown before closing. setDefaultProperties fills in only keys that are
 * still empty, so it never overwrites a user's choice.
 */
package hr.fer.zpm.app.standalone.gui.dialog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Dijalog s korisničkim parametrima ispisa: veličina i orijentacija papira, font i
 * veličina slova tablica te broj stranica izvještaja na jednom listu papira.
 * Vrijednosti se pamte u korisničkim postavkama (print.*) i koriste ih izvještaji.
 */
public class ParamsDialog extends BasicDialog {

	private static final String PAPER_SIZE = "print.paperSize";
	private static final String PAPER_ORIENTATION = "print.paperOrientation";
	private static final String FONT_SIZE = "print.fontSize";
	private static final String FONT_NAME = "print.fontName";
	private static final String PAGE = "print.page";
	/**
	 * These three keys are not edited here; this class only gives them defaults in
	 * setDefaultProperties.
	 */
	private static final String DESTINATION = "print.destination";
	private static final String DELIMITER = "print.delimiter";
	private static final String ENCODING = "print.encoding";

	/**
	 * The visible labels are also the stored values, so changing a label changes what ok() writes
	 * and what loadProperties matches.
	 */
	private static final String A4 = "A4 (210x297mm)";
	private static final String A3 = "A3 (297x420mm)";
	private static final String PORTRAIT = "Uspravna (portrait)";
	private static final String LANDSCAPE = "Polo\u017eena (landscape)";

	private JRadioButton a4Button = new JRadioButton(A4);
	private JRadioButton a3Button = new JRadioButton(A3);
	private JRadioButton portraitButton = new JRadioButton(PORTRAIT);
	private JRadioButton landscapeButton = new JRadioButton(LANDSCAPE);
	/**
	 * Items are strings because the stored property is compared against them with equals in
	 * setSelectedItem.
	 */
	private JComboBox fontSizeCombo = new JComboBox(new String[] {"4", "5", "6", "7", "8", "9", "10", "11", "12",
			"13", "14", "15", "16"});
	private JComboBox fontNameCombo = new JComboBox(new String[] {"Helvetica", "Times"});
	private JComboBox pageCombo = new JComboBox(new String[] {"1", "2", "4", "6", "9", "16"});

	public ParamsDialog(ApplicationFrame parent) {
		super(parent, "Parametri ispisa");

		// Button groups keep paper size and orientation mutually exclusive; without them both
		// buttons of a pair could be selected.
		ButtonGroup paper = new ButtonGroup();
		paper.add(a4Button);
		paper.add(a3Button);
		ButtonGroup orientation = new ButtonGroup();
		orientation.add(portraitButton);
		orientation.add(landscapeButton);

		fieldPanel.setLayout(new GridBagLayout());
		// Row order sets the grid rows; a null second component leaves column 2 empty for that
		// row.
		addRow(0, "Veli\u010dina papira", a4Button, a3Button);
		addRow(1, "Orijentacija papira", portraitButton, landscapeButton);
		addRow(2, "Font tablica", fontNameCombo, null);
		addRow(3, "Veli\u010dina slova tablica", fontSizeCombo, null);
		addRow(4, "Broj stranica na listu papira", pageCombo, null);

		// Values are loaded before the buttons are added and the dialog is packed, so the first
		// display already shows the stored choices.
		loadProperties();
		addOkCancelButtons();
		finishAdd();
		pack();
	}

	/**
	 * Label in column 0, first component in column 1, optional second component in column 2, all
	 * left-anchored with a wider right inset.
	 */
	private void addRow(int row, String label, java.awt.Component first, java.awt.Component second) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(3, 3, 3, 10);
		c.gridx = 0;
		fieldPanel.add(new JLabel(label), c);
		c.gridx = 1;
		fieldPanel.add(first, c);
		if (second != null) {
			c.gridx = 2;
			fieldPanel.add(second, c);
		}
	}

	private void loadProperties() {
		// Any stored value other than the exact A3 label, including an empty one, selects A4.
		if (A3.equals(UserPropertyManager.getUserProperty(PAPER_SIZE))) {
			a3Button.setSelected(true);
		} else {
			a4Button.setSelected(true);
		}
		// Likewise, only the exact landscape label selects landscape; anything else falls back to
		// portrait.
		if (LANDSCAPE.equals(UserPropertyManager.getUserProperty(PAPER_ORIENTATION))) {
			landscapeButton.setSelected(true);
		} else {
			portraitButton.setSelected(true);
		}
		// A stored value that is not in the non-editable combo's list is ignored, and the combo
		// keeps its current item.
		fontSizeCombo.setSelectedItem(UserPropertyManager.getUserProperty(FONT_SIZE));
		fontNameCombo.setSelectedItem(UserPropertyManager.getUserProperty(FONT_NAME));
		pageCombo.setSelectedItem(UserPropertyManager.getUserProperty(PAGE));
	}

	/**
	 * Pamti odabrane parametre i zatvara dijalog.
	 */
	public void ok() {
		// The stored values are the button labels, so loadProperties can compare them with equals
		// later.
		UserPropertyManager.setUserProperty(PAPER_SIZE, a3Button.isSelected() ? A3 : A4);
		UserPropertyManager.setUserProperty(PAPER_ORIENTATION, landscapeButton.isSelected() ? LANDSCAPE : PORTRAIT);
		UserPropertyManager.setUserProperty(FONT_SIZE, (String) fontSizeCombo.getSelectedItem());
		UserPropertyManager.setUserProperty(FONT_NAME, (String) fontNameCombo.getSelectedItem());
		UserPropertyManager.setUserProperty(PAGE, (String) pageCombo.getSelectedItem());
		super.ok();
	}

	/**
	 * Postavlja podrazumijevane vrijednosti parametara koji još nisu zadani: papir A4,
	 * uspravno, font Helvetica veličine 8, jedna stranica na listu, ispis iz pregleda na
	 * pisač te zapis sadržaja tablice u datoteku (Unload) u UTF-8 s graničnikom "|".
	 */
	public static void setDefaultProperties() {
		setDefault(PAPER_SIZE, A4);
		setDefault(PAPER_ORIENTATION, PORTRAIT);
		setDefault(FONT_SIZE, "8");
		setDefault(FONT_NAME, "Helvetica");
		setDefault(PAGE, "1");
		setDefault(DESTINATION, "Pisa\u010d");
		setDefault(DELIMITER, "|");
		setDefault(ENCODING, "UTF-8");
	}

	private static void setDefault(String key, String value) {
		// Only a value equal to the empty string is replaced, so a value the user has already set
		// is kept.
		if (UserPropertyManager.getUserProperty(key).equals("")) {
			UserPropertyManager.setUserProperty(key, value);
		}
	}
}
