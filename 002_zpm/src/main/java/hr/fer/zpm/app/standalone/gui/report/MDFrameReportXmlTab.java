/*
 * Provides the XML tab of a report dialog, where the user picks the target file, the encoding
 * (UTF-8 or ISO-8859-2), whether to write all fetched tuples or only the shown one, and whether to
 * open the result when it is done. populate builds the widgets, and it must run before
 * loadProperties because that method sets those widgets from per-frame user properties.
 * checkProperties validates the path, and saveProperties copies the widget state into fields and
 * properties. createAndShowReport passes those fields to an MDFrameReportXml. When
 * singleFormGridReport is true, the content choice is never built and the report always covers all
 * tuples.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.PathChecker;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.app.standalone.gui.util.XmlFileChooser;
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
import javax.swing.SwingConstants;

public class MDFrameReportXmlTab extends PreviewDialogTab implements PrintProperties {

    /**
     * Set from the text field by saveProperties and read by createAndShowReport, getXmlFilePath
     * and getFinishedMessage.
     */
    private String saveFilePath; 
    private String xmlCodePage;
    /**
     * Kept as the string "true" or "false" and parsed with Boolean.valueOf; it stays null until
     * saveProperties runs, which that method reads as false.
     */
    private String showReportWhenFinished; 
    /**
     * When true, the content radio buttons are never created, so every method that uses them
     * checks this flag first.
     */
    private boolean singleFormGridReport;               

    /**
     * Passed through getPropName by the load and save methods, so each frame keeps its own stored
     * path.
     */
    private final String MDFRAME_XML_REPORT_FILEPATH = "mdframe_xml_report_filepath";
    private final String DEFAULT_MDFRAME_XML_REPORT_FILEPATH = "";
    private final String XML_REPORT_CODE_PAGE = "print.xmlReportCodePage";
    private final String UTF8 = "UTF-8";
    private final String ISO8859_2 = "ISO-8859-2";
    private final String DEFAULT_XML_REPORT_CODE_PAGE = "UTF-8";
    public static final String SHOW_REPORT_WHEN_FINISHED = "print.showReportWhenFinished";
    public static final String DEFAULT_SHOW_REPORT_WHEN_FINISHED = "false"; 
    private static final String XML_REPORT_CONTENT = "print.xmlReportContent";
    /**
     * The label of the all-tuples radio button doubles as the stored property value, so the saved
     * text and the button text must stay identical.
     */
    private static final String DEFAULT_XML_REPORT_CONTENT = REPORT_ALL_TUPLES;

    private JPanel printXmlPanel;                        
    private JTextField filePathTextField;
    private JRadioButton utf8RadioButton;
    private JRadioButton iso8859_2RadioButton;
    private JCheckBox showReportWhenFinishedCheckBox;
    private JRadioButton allTuplesRadioButton;
    private JRadioButton singleTupleRadioButton;
                
    public MDFrameReportXmlTab(ClassicFormFrame frame, boolean singleFormGridReport) {
          super(frame);
          this.singleFormGridReport = singleFormGridReport;
    }
    
    // Podklasa moze vratiti vlastitu izvedenicu objekta MDFrameReportXml.
    protected MDFrameReportXml getMDFrameReportXml() {
        return new MDFrameReportXml();
    }
  
    protected String getTabName() {
         return "XML";
    }  
              
    protected String getOkButtonLabel() {
        return "Zapiši izvještaj";    
    }
    
    /**
     * Final, and it reads only fields that saveProperties filled, so saveProperties must run
     * before it; only content equal to the single-tuple label limits the report to the current
     * tuple.
     */
    protected final void createAndShowReport() throws CustomException {      
        MDFrameReportXml mdFrameReportXml = getMDFrameReportXml();
        mdFrameReportXml.createAndShowReport(saveFilePath, xmlCodePage, 
                                             reportContent.equals(REPORT_SINGLE_TUPLE), 
                                             Boolean.valueOf(showReportWhenFinished).booleanValue(), frame, longJobThread);
    }                                          
    
    /**
     * Lays the panel out in a single GridBag column: the path row at gridy 0, the code page at
     * gridy 1, the content choice at gridy 2 when it is shown, and the "Ostalo" panel on the next
     * row.
     */
    public void populate(JPanel printXmlPanel) {
        this.printXmlPanel = printXmlPanel;
        
        /////////////////////////////////////////////////////////////////////
        filePathTextField = new JTextField("", 25);  
        JButton chooseFileButton = new JButton(" ... ");
        chooseFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // getXmlFilePath returns null when the chooser is cancelled, and in that case the
                // typed path stays as it is.
                String fileName = getXmlFilePath();
                if (fileName != null) {
                    filePathTextField.setText(fileName);
                }
            }
        });
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        printXmlPanel.setLayout(gbl);
        gbc.insets = new Insets(6,6,6,6);        
        JPanel filePathPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        filePathPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        filePathPanel.setBorder(getTitledBorder("Naziv datoteke za pohranu XML dokumenta"));
        filePathPanel.add(filePathTextField);
        filePathPanel.add(chooseFileButton);
        
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbl.setConstraints(filePathPanel, gbc);
        printXmlPanel.add(filePathPanel);
         
        // Kodna stranica:
        JPanel codePagePanel = new JPanel();
        codePagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // The width limit keeps the two-row radio group narrow instead of stretching across the
        // dialog.
        codePagePanel.setMaximumSize(new Dimension(140, Short.MAX_VALUE));
        codePagePanel.setLayout(new GridLayout(2, 1, 0, 5));
        codePagePanel.setBorder(getTitledBorder("Kodna stranica"));
        
        // Putting both buttons in one ButtonGroup makes them mutually exclusive, and
        // saveProperties relies on that by testing only the UTF-8 button.
        ButtonGroup codePageGroup = new ButtonGroup();
        utf8RadioButton = new JRadioButton(UTF8);
        codePageGroup.add(utf8RadioButton);
        codePagePanel.add(utf8RadioButton);
        
        iso8859_2RadioButton = new JRadioButton(ISO8859_2);
        codePageGroup.add(iso8859_2RadioButton);
        codePagePanel.add(iso8859_2RadioButton);
        
        
        gbc.gridx = 0;        
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;        
        gbc.anchor = GridBagConstraints.LINE_START;         
        gbc.insets = new Insets(6,6,6,6);
        gbl.setConstraints(codePagePanel, gbc);
        printXmlPanel.add(codePagePanel);
        // gbc.gridy is advanced after each placed panel, so the optional content panel and the
        // rest panel land on the next free row without fixed indexes.
        gbc.gridy++;
        
        // Sadržaj pohranjen u izvještaju (vidljivi zapis ili skup zapisa):
        if (!singleFormGridReport) {
            JPanel reportContentTuplePanel = new JPanel();
            reportContentTuplePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            reportContentTuplePanel.setLayout(new GridLayout(2, 1, 0, 5));
            reportContentTuplePanel.setBorder(getTitledBorder("Sadržaj"));
            
            ButtonGroup singleTupleGroup = new ButtonGroup();
            allTuplesRadioButton = new JRadioButton(REPORT_ALL_TUPLES);
            singleTupleGroup.add(allTuplesRadioButton);
            reportContentTuplePanel.add(allTuplesRadioButton);
                  
            singleTupleRadioButton = new JRadioButton(REPORT_SINGLE_TUPLE);
            singleTupleGroup.add(singleTupleRadioButton);
            reportContentTuplePanel.add(singleTupleRadioButton);
                           
            gbc.gridx = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1; 
            gbc.anchor = GridBagConstraints.LINE_START;
            gbc.insets = new Insets(6,6,6,6);      
            gbl.setConstraints(reportContentTuplePanel, gbc);
            printXmlPanel.add(reportContentTuplePanel);  
            gbc.gridy++;          
        }    
        
        JPanel restPanel = new JPanel();        
        GridBagLayout gblRestPanel = new GridBagLayout();
        GridBagConstraints gbcRestPanel = new GridBagConstraints();
        gbcRestPanel.insets = new Insets(3,0,3,0);
        restPanel.setLayout(gblRestPanel);
        restPanel.setBorder(getTitledBorder("Ostalo"));
        JLabel labPrikaz = new JLabel("Prikaži izvještaj nakon izrade  ");
        labPrikaz.setHorizontalAlignment(SwingConstants.LEFT);
        gbcRestPanel.gridx = 0;
        gbcRestPanel.gridy = 0;
        gbcRestPanel.gridwidth = 1;
        gbcRestPanel.gridheight = 1;
        gblRestPanel.setConstraints(labPrikaz, gbcRestPanel);
        restPanel.add(labPrikaz);
        
        showReportWhenFinishedCheckBox = new JCheckBox();
        gbcRestPanel.gridx = 1;
        gbcRestPanel.gridy = 0; 
        gbcRestPanel.gridwidth = 1;
        gbcRestPanel.gridheight = 1; 
        gbcRestPanel.anchor = GridBagConstraints.WEST;
        gblRestPanel.setConstraints(showReportWhenFinishedCheckBox, gbcRestPanel);
        restPanel.add(showReportWhenFinishedCheckBox); 
        // gridy is not reset here, so the rest panel goes on row 2 for grid reports and on row 3
        // otherwise.
        gbc.gridx = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1; 
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets = new Insets(6,6,6,6);
        gbl.setConstraints(restPanel, gbc);
        printXmlPanel.add(restPanel);  
    } 
    
    protected void loadProperties() {
             
        
        // An empty stored value is treated as unset and falls back to UTF-8.
        xmlCodePage = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_CODE_PAGE));        
        if (xmlCodePage.equals(""))
           xmlCodePage = DEFAULT_XML_REPORT_CODE_PAGE;
        
        // Any stored value other than ISO-8859-2 selects the UTF-8 button, but the field keeps the
        // stored text until saveProperties replaces it with one of the two constants.
        if (xmlCodePage.equals(ISO8859_2))
            iso8859_2RadioButton.setSelected(true);
        else
            utf8RadioButton.setSelected(true);

        // The local variable shadows the field; the field is set explicitly two lines below.
        String saveFilePath = UserPropertyManager.getUserProperty(getPropName(MDFRAME_XML_REPORT_FILEPATH));
        if (saveFilePath.equals(""))
            saveFilePath = DEFAULT_MDFRAME_XML_REPORT_FILEPATH;
        this.saveFilePath = saveFilePath;
        filePathTextField.setText(this.saveFilePath);

        // For grid reports the stored content choice is ignored and the radio buttons, which
        // populate never created, are not touched.
        if (singleFormGridReport) 
            reportContent = DEFAULT_XML_REPORT_CONTENT;
        else {
            reportContent = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_CONTENT));           
            if (reportContent.equals(""))
                reportContent = DEFAULT_XML_REPORT_CONTENT;
            // Any stored value other than the all-tuples label selects the single-tuple button.
            if (reportContent.equals(REPORT_ALL_TUPLES))
                allTuplesRadioButton.setSelected(true);
            else
                singleTupleRadioButton.setSelected(true);
        }
        
        String showReportWhenFinished = UserPropertyManager.getUserProperty(getPropName(SHOW_REPORT_WHEN_FINISHED));
        if (showReportWhenFinished.equals(""))
            showReportWhenFinished = DEFAULT_SHOW_REPORT_WHEN_FINISHED;
        // Only the exact string "true" ticks the box, and anything else leaves it clear.
        showReportWhenFinishedCheckBox.setSelected(showReportWhenFinished.equals("true"));
    }
    
    protected void saveProperties() {
    
        // The path is stored exactly as typed, without trimming; checkProperties is the place
        // where emptiness and directories are rejected.
        String saveFilePath = filePathTextField.getText();
        UserPropertyManager.setUserProperty(getPropName(MDFRAME_XML_REPORT_FILEPATH), saveFilePath);          
        this.saveFilePath = saveFilePath;

        // loadProperties always selects one of the two buttons, so the result here is always one
        // of the two constants.
        xmlCodePage = utf8RadioButton.isSelected() ? UTF8 : ISO8859_2;
        UserPropertyManager.setUserProperty(getPropName(XML_REPORT_CODE_PAGE), xmlCodePage);      
        
        // Grid reports force all tuples without writing the property, so the choice saved for
        // non-grid reports of the same frame is kept.
        if (singleFormGridReport)
            reportContent = REPORT_ALL_TUPLES;
        else {
            if (allTuplesRadioButton.isSelected())
                reportContent = REPORT_ALL_TUPLES;
            else
                reportContent = REPORT_SINGLE_TUPLE;   
            UserPropertyManager.setUserProperty(getPropName(XML_REPORT_CONTENT), reportContent);           
        }
                     
        String showReportWhenFinished = showReportWhenFinishedCheckBox.isSelected() ? "true" : "false";
        UserPropertyManager.setUserProperty(getPropName(SHOW_REPORT_WHEN_FINISHED), showReportWhenFinished);
        
        this.showReportWhenFinished = showReportWhenFinished;
    }

    /**
     * The chooser opens in the parent directory of the current path; it returns the chosen path,
     * or null on cancel.
     */
    private String getXmlFilePath() {
        File file = new File(saveFilePath);
        File dir = file.getParentFile();
        XmlFileChooser xfc = new XmlFileChooser(dir);
        xfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        xfc.setDialogTitle("Odabir imena datoteke za pohranu xml dokumenta");
        xfc.setApproveButtonToolTipText("XML dokument zapiši u datoteku");
        int returnVal = xfc.showDialog(frame, "Spremi");
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            String newFilePath = xfc.getSelectedFile().getPath();
            UserPropertyManager.setUserProperty(MDFRAME_XML_REPORT_FILEPATH, newFilePath);
            return newFilePath;
        }    
        return null;       
    }    
    
    /**
     * Checks run in order: the name is not empty, the path is not an existing directory, the
     * parent directory exists or is created, an existing file may be overwritten, and the file can
     * be opened for writing.
     */
    protected boolean checkProperties() {
        String txt = filePathTextField.getText();
        // Trimming makes a name made only of whitespace count as empty.
        if (txt.trim().length() == 0) {
            MessageDialog.error(printXmlPanel, "\nIme datoteke se mora navesti.\n");
            return false;
        }
        File file = new File(txt); 
         
        if (file.exists() && file.isDirectory()) {
           MessageDialog.error(printXmlPanel,"\nKao ime datoteke se ne smije navesti ime postojećeg kazala (direktorija)\n");
           return false;
        }
        
        File directory = file.getParentFile();
        // A bare file name has no parent, so no directory check or creation is attempted and the
        // path is used as given.
        if (directory != null) {
            boolean dirExists = PathChecker.checkAndCreateDirWithDialog(directory, printXmlPanel);
            if (!dirExists)
                return false;
        }
        
        if (file.exists()) {
            boolean doOverwrite = MessageDialog.askConfirm(printXmlPanel,
                                      "\nDatoteka\n     " + file.getPath() + 
                                      "\nveć postoji. Želite li prebrisati postojeću datoteku?\n\n", "Prebrisati postojeću datoteku?");
            if (!doOverwrite) {
                return false;
            }
        }    
          
        try {
             // Opening a FileOutputStream creates the file or truncates an existing one, so after
             // the overwrite prompt the old content is already emptied here, before the report is
             // written.
             FileOutputStream fos = new FileOutputStream(txt);  
             fos.close();    
             return true;
        }  
        catch (IOException e) {
              MessageDialog.error(printXmlPanel, "\nDatoteku " + txt + "\nnije moguće otvoriti za zapisivanje.\n\n(" + e.toString() + ")");
              return false;
        }       
    }  
    protected String getFinishedMessage() { 
        // When the report is opened in a browser no text message is returned; otherwise the
        // message names the saved file.
        if (Boolean.valueOf(showReportWhenFinished))
           return null;
        return "XML dokument je zapisan u datoteku: " + saveFilePath;
    } 


}
