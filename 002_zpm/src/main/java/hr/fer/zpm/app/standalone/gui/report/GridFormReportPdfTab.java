/*
 * Builds the PDF options tab of the report preview dialog and turns the chosen options into a call
 * to GridFormReportPdf. populate creates the widgets, loadProperties fills them from stored user
 * properties with a default for every empty value, and saveProperties writes the widget state back
 * to those properties and copies it into the string fields. createAndShowReport then converts
 * those strings into a page rectangle, a font size and a flag. The widgets must exist before
 * either properties method runs, and saveProperties must run before createAndShowReport reads the
 * fields.
 */
package hr.fer.zpm.app.standalone.gui.report;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Pobliže određuje kako napraviti PDF izvještaj (tab panel u dijalogu
 * za pregled izvještaja).
 */
public class GridFormReportPdfTab extends PreviewDialogTab implements PrintProperties {

	private static String appSpecificPdfGridFormReportClassName = null;

	/**
	 * Key suffix for the report title, passed through getPropName like the print.* keys.
	 */
	private final String TITLE_TEXT_PROPERTY = "titleText";
	/**
	 * These string fields hold the values last written by saveProperties and are read only by
	 * createAndShowReport; they stay null until saveProperties runs.
	 */
	private String paperSize;
	private String paperOrientation;
	private String fontSize;
	private String tableFontName;
	private String printRbr;
	/**
	 * Fallback title that loadProperties uses only when no title property is defined.
	 */
	private String initialTitle;

	/**
	 * Title text taken from the text area by saveProperties and passed to the generator as the
	 * report title.
	 */
	protected String title;

	private JRadioButton paperA4Button;
	private JRadioButton paperA3Button;
	private JRadioButton port;
	private JRadioButton land;
	private JComboBox fontSizeCombo;
	private JComboBox fontName;
	private JCheckBox printRbrRed;
	private JTextArea naslov;

	/**
	 * Konstruktor.
	 *
	 * @param frame glavni prozor rada
	 */
	public GridFormReportPdfTab(ClassicFormFrame frame) {
		super(frame);
	}

	public final void setInitialTitle(String initialTitle) {
		this.initialTitle = initialTitle;
	}

	/**
	 * Factory hook for the report generator; createAndShowReport is final, so a subclass changes
	 * the generator only through this method.
	 */
	protected GridFormReportPdf getGridFormReportPdf() {
		return new GridFormReportPdf();
	}

	@Override
	protected String getTabName() {
		return "PDF";
	}

	@Override
	protected final void createAndShowReport() throws CustomException {
		GridFormReportPdf gridFormReportPdf = getGridFormReportPdf();

		// paperSize
		Rectangle pageSize;
		// The labels compared here must match the exact strings saveProperties writes; any value
		// other than the A4 label, including the A3 label, yields A3.
		if (paperSize.equals("A4 (210x297mm)")) {
			pageSize = PageSize.A4;
		} else {
			pageSize = PageSize.A3;
		}

		// paperOrientation
		if (paperOrientation.equals("Položena (landscape)")) {
			// rotate swaps width and height, so A4 at 595x842 points becomes 842x595 for
			// landscape.
			pageSize = pageSize.rotate();
		}

		// fontSize
		Integer tableFontSize = Integer.parseInt(fontSize);

		// boolean printRbr
		Boolean needRbr = Boolean.valueOf(printRbr).booleanValue();

		// fontSize comes from the combo items 4 to 16, so parseInt gets a plain number; printRbr
		// is "true" or "false", so the flag follows the checkbox.
		gridFormReportPdf.createAndShowReport(
				title,
				pageSize,
				tableFontSize,
				tableFontName,
				needRbr,
				frame);
	}

	private String getInitialTitle() {
		return initialTitle;
	}

	@Override
	public void populate(JPanel printPdfPanel) {
		// Layout puts the paper size and orientation panels side by side in row 0, then the font
		// panel and the remaining options in rows 2 and 3, each spanning both columns.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();		
		printPdfPanel.setLayout(gbl);
		
		// gbc is reused for every outer panel, so fill and insets carry over until changed.
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0,6,0,6);
		
		
		JPanel paperSizePanel = new JPanel();
		paperSizePanel.setLayout(new GridLayout(2, 1, 0, 5));
		paperSizePanel.setBorder(getTitledBorder("Veličina papira"));
		ButtonGroup paperSizeGroup = new ButtonGroup();
		paperA4Button = new JRadioButton("A4 (210x297mm)");
		paperSizeGroup.add(paperA4Button);
		paperSizePanel.add(paperA4Button);
		paperA3Button = new JRadioButton("A3 (297x420mm)");
		paperSizeGroup.add(paperA3Button);
		paperSizePanel.add(paperA3Button);
		gbc.gridx = 0; gbc.gridy = 0; gbc.gridwidth=1; gbc.gridheight=1; 
		gbl.setConstraints(paperSizePanel, gbc);
		printPdfPanel.add(paperSizePanel); 
		
		JPanel paperOrPanel = new JPanel();
		paperOrPanel.setLayout(new GridLayout(2, 1, 0, 5));
		paperOrPanel.setBorder(getTitledBorder("Orijentacija papira"));
		ButtonGroup paperOrGroup = new ButtonGroup();
		port = new JRadioButton("Uspravna (portrait)");
		paperOrGroup.add(port);
		paperOrPanel.add(port);
		land = new JRadioButton("Položena (landscape)");
		paperOrGroup.add(land);
		paperOrPanel.add(land);
		gbc.gridx = 1; gbc.gridy = 0; gbc.gridwidth=1; gbc.gridheight=1; 
		gbl.setConstraints(paperOrPanel, gbc);
		printPdfPanel.add(paperOrPanel); 
		
		JPanel fontPanel = new JPanel();
		GridBagLayout gbl3 = new GridBagLayout();
		GridBagConstraints gbc3 = new GridBagConstraints();
		gbc3.fill = GridBagConstraints.HORIZONTAL;
		gbc3.insets = new Insets(3,0,3,0);
		fontPanel.setLayout(gbl3);
		fontPanel.setBorder(getTitledBorder("Fontovi"));
		
		JLabel lab2 = new JLabel("Veličina fonta  ");
		gbc3.gridx = 0; gbc3.gridy = 0; gbc3.gridwidth=1; gbc3.gridheight=1; 
		gbl3.setConstraints(lab2, gbc3);
		fontPanel.add(lab2); 
		// Items are strings because loadProperties selects by the stored string; a stored value
		// that matches no item leaves the selection unchanged in this non-editable combo.
		fontSizeCombo = new JComboBox(new String[] { "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16" });
		gbc3.gridx = 1; gbc3.gridy = 0; gbc3.gridwidth=1; gbc3.gridheight=1; 
		gbl3.setConstraints(fontSizeCombo, gbc3);
		fontPanel.add(fontSizeCombo);
		

		JLabel lab3 = new JLabel("     Vrsta fonta  ");
		gbc3.gridx = 2; gbc3.gridy = 0; gbc3.gridwidth=1; gbc3.gridheight=1; 
		gbl3.setConstraints(lab3, gbc3);
		fontPanel.add(lab3); 
		fontName = new JComboBox(new String[] { "Helvetica", "Times" });
		gbc3.gridx = 3; gbc3.gridy = 0; gbc3.gridwidth=1; gbc3.gridheight=1; 
		gbl3.setConstraints(fontName, gbc3);
		fontPanel.add(fontName); 
		
		// Row 1 is skipped; GridBagLayout gives the empty row no height.
		gbc.gridx = 0; gbc.gridy = 2; gbc.gridwidth=2; gbc.gridheight=1; 
		// This larger top inset also applies to restPanel later, because gbc is not reset.
		gbc.insets = new Insets(16,6,0,6);
		gbl.setConstraints(fontPanel, gbc);
		printPdfPanel.add(fontPanel); 



		JPanel restPanel = new JPanel();
		GridBagLayout gbl4 = new GridBagLayout();		
		GridBagConstraints gbc4 = new GridBagConstraints();	
		gbc4.insets = new Insets(3,0,3,0);
		restPanel.setLayout(gbl4);
		restPanel.setBorder(getTitledBorder("Ostalo"));
		JLabel lab4 = new JLabel("Ispis rednih brojeva redaka  ");
		lab4.setHorizontalAlignment(JLabel.LEFT);
		gbc4.gridx = 0; gbc4.gridy = 0; gbc4.gridwidth=1; gbc4.gridheight=1;
		gbl4.setConstraints(lab4, gbc4);
		restPanel.add(lab4);
		printRbrRed = new JCheckBox();
		gbc4.gridx = 1; gbc4.gridy = 0; gbc4.gridwidth=1; gbc4.gridheight=1;
		// The WEST anchor stays in gbc4 and so also applies to the title label and scroll pane
		// below.
		gbc4.anchor = GridBagConstraints.WEST;  
		gbl4.setConstraints(printRbrRed, gbc4);
		restPanel.add(printRbrRed);
		
		JLabel lab6 = new JLabel("Naslov izvještaja  ");
		lab6.setHorizontalAlignment(JLabel.LEFT);
		gbc4.gridx = 0; gbc4.gridy = 1; gbc4.gridwidth=2; gbc4.gridheight=1;
		gbc4.insets = new Insets(8,0,3,0);
		gbl4.setConstraints(lab6, gbc4);
		restPanel.add(lab6);
		
        // Three rows of 30 columns with line wrapping, so a long title wraps instead of needing
        // the horizontal scrollbar disabled below.
        naslov = new JTextArea(3, 30);
        naslov.setLineWrap(true);
        
		JScrollPane scrText = new JScrollPane();
		scrText.setViewportView(naslov);
		scrText.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrText.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		gbc4.gridx = 0; gbc4.gridy = 2; gbc4.gridwidth=2; gbc4.gridheight=3;
		gbc4.insets = new Insets(3,0,3,0);
		gbl4.setConstraints(scrText, gbc4);
		restPanel.add(scrText);
		
		gbc.gridx = 0; gbc.gridy = 3; gbc.gridwidth=2; gbc.gridheight=1;
		gbl.setConstraints(restPanel, gbc);
		printPdfPanel.add(restPanel);
	}

	@Override
	protected void loadProperties() {
		String paperSize = UserPropertyManager.getUserProperty(getPropName("print.paperSize"));
		// An empty property value is treated as unset and replaced by the default label.
		if (paperSize.equals("")) {
			paperSize = "A4 (210x297mm)";
		}
		// Only the exact A3 label selects A3; every other value selects A4.
		if (paperSize.equals("A3 (297x420mm)")) {
			paperA3Button.setSelected(true);
		} else {
			paperA4Button.setSelected(true);
		}

		String or = UserPropertyManager.getUserProperty(getPropName("print.paperOrientation"));
		if (or.equals("")) {
			or = "Uspravna (portrait)";
		}
		if (or.equals("Položena (landscape)")) {
			land.setSelected(true);
		} else {
			port.setSelected(true);
		}

		String fs = UserPropertyManager.getUserProperty(getPropName("print.fontSize"));
		if (fs.equals("")) {
			fs = "8";
		}
		fontSizeCombo.setSelectedItem(fs);

		String fn = UserPropertyManager.getUserProperty(getPropName("print.fontName"));
		if (fn.equals("")) {
			// The font name falls back first to the unprefixed shared key, then to Helvetica.
			fn = UserPropertyManager.getUserProperty("print.fontName");
			if (fn.equals("")) {
				fn = "Helvetica";
			}
		}
		fontName.setSelectedItem(fn);		
		
		String prrbr = UserPropertyManager.getUserProperty(getPropName("print.printRbr"));
		if (prrbr.equals("")) {
			prrbr = "false";
		}
		// Only the exact string "true" checks the box.
		printRbrRed.setSelected(prrbr.equals("true"));		
		
		String naslovText = null;
		// Definedness is tested instead of emptiness, so a saved empty title stays empty;
		// otherwise the order is stored title, then initial title, then frame title.
		if (UserPropertyManager.isDefinedUserProperty(getPropName(TITLE_TEXT_PROPERTY))) {
			naslovText = UserPropertyManager.getUserProperty(getPropName(TITLE_TEXT_PROPERTY));
		} else {
			if (getInitialTitle() != null) {
				naslovText =getInitialTitle();
			} else {
				naslovText = frame.getTitle();
			}
		}
		naslov.setText(naslovText);
		
	}

	@Override
	protected void saveProperties() {
		String paperSize;
		if (paperA3Button.isSelected()) {
			paperSize = "A3 (297x420mm)";
		} else {
			paperSize = "A4 (210x297mm)";
		}
		UserPropertyManager.setUserProperty(getPropName("print.paperSize"), paperSize);
		// Each option is both persisted and copied into its field, which createAndShowReport
		// reads.
		this.paperSize = paperSize;

		String or;
		if (land.isSelected()) {
			or = "Položena (landscape)";
		} else {
			or = "Uspravna (portrait)";
		}
		UserPropertyManager.setUserProperty(getPropName("print.paperOrientation"), or);
		paperOrientation = or;

		// Both combos are non-editable with fixed items, so the selected item is one of those
		// strings.
		String fs = fontSizeCombo.getSelectedItem().toString();
		UserPropertyManager.setUserProperty(getPropName("print.fontSize"), fs);
		fontSize = fs;

		String fn = fontName.getSelectedItem().toString();
		UserPropertyManager.setUserProperty(getPropName("print.fontName"), fn);
		tableFontName = fn;
		
		String prrbr = (printRbrRed.isSelected() == true ? "true" : "false");
		UserPropertyManager.setUserProperty(getPropName("print.printRbr"), prrbr);
		printRbr = prrbr;

		// The local variable shadows the field, so the assignment below needs this.title.
		String title = naslov.getText();
		UserPropertyManager.setUserProperty(getPropName(TITLE_TEXT_PROPERTY), title);
		this.title = title;
		
	}


}
