/*
 * Builds a two-tab dialog for editing print-layout parameters that live as static fields on Index:
 * the first tab holds cell margins, five font choices and a cell-line flag, and the second holds
 * page margins and gaps. The constructor builds both tabs and then getValuesFromParent copies the
 * current Index values into the controls. OK parses the text and combo values and writes them back
 * to Index through SetValuesToParent; if any number is malformed, the dialog stays open. Each
 * tab's default button asks for confirmation, reloads that tab's values through
 * Index.loadMutablePropertiesFromDatabase and then refreshes every control from Index.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Content goes into the inherited fieldPanel, and the inherited ok() is reached only after every
 * numeric field has parsed.
 */
public class IndexPrintPropertiesDialog extends BasicDialog{
    /**
     * Label texts for the cell-margin and font rows of the first tab.
     */
    public static final String MARGINE_U_CELIJI        = "Margine unutar ćelije:";
    public static final String MARGINE_LIJEVA          = "Lijeva margina:";
    public static final String MARGINE_GORNJA          = "Gornja margina:";
    public static final String MARGINE_L_NOS           = "Lijeva margina za nositelje:";
    public static final String PIXEL                   = "pixela";
    public static final String FONTOVI                 = "Fontovi:";
    public static final String NOSITELJI               = "Nositelji:";
    public static final String PREDMET                 = "Predmet:";
    public static final String OPTERECENJE             = "Opterećenja:";
    public static final String STUDENT                 = "Student:";
    public static final String NASLOV                  = "Naslov:";
    
    /**
     * Checkbox text; the checkbox state is read from and written to Index.ispisLinija.
     */
    public static final String ISPISLINIJA             = "Ispisati linije između ćelija (bez krajnje lijeve i desne vertikalne)";
    
    /**
     * Row labels for the page tab. Each row is followed by a PIXEL unit label.
     */
    public static final String TOP_MARGIN = "Gornja margina:";
    public static final String LEFT_MARGIN = "Lijeva margina:";
    public static final String HGAP = "Horizontalni razmak:";
    public static final String VGAP = "Vertikalni razmak:";
    public static final String OUTER_MARGIN = "Vanjska margina:";

    /**
     * Font sizes offered in the size combos. The combos are editable, so other sizes can be typed,
     * but a current size missing from this list (for example 13) cannot be preselected by
     * setComboBoxSelection.
     */
    private static final int[]  SIZES = {5,6,7,8,9,10,11,12,14,16,18,20,22,24,26,28,36,48,72};
    /**
     * Logical font names offered for every font. If an Index font has any other name, its combo
     * keeps its earlier selection, and OK then rebuilds the font under the selected name instead.
     */
    private static final String[] FONT_NAMES = {
            "monospaced",
            "sansserif",
            "serif"
    };
    
    public static final String DEFAULT_BUTTON = "Početne vrijednosti";
    /**
     * Warning shown by both default buttons before the displayed values are overwritten.
     */
    private static final String upozorenjeZaDefaultParametre =
            "Ovdje prikazane parametre namjeravate postaviti na pretpostavljene\n"+
            "(default) vrijednosti.\n\n"+
            "Ukoliko nastavite, vrijednosti parametara koje trenutno imate upisane\n"+
            "bit će prebrisane.\n\n\n"+
            "Jeste li sigurni da želite nastaviti?";
    
    /**
     * Passed through transformTooltip once, when the class loads, and shared by both default
     * buttons.
     */
    private static final String DEFAULT_TOOLTIP_TEXT = GUIApplicationContext.transformTooltip(
            "Postavljanje prikazanih parametara na pretpostavljene (default) vrijednosti");
    
    
    
    private IndexPrintPage parent;
    /**
     * Holds the label tab (index parameters) and the page tab, in that order.
     */
    private JTabbedPane tabbed;
    
    // labele
    private JLabel margL, margLL, margGL, margLNL, pix1L, pix2L, pix3L;
    private JLabel fontsL, nosFL, predFL, optFL, studFL, naslFL;
    
    // kombo boxevi za fontove
    private JComboBox nosFC, nosFSC, predFC, predFSC, optFC, optFSC, studFC, studFSC, naslFC, naslFSC;
    
    // tekstualna polja
    private JTextField margLT, margGT, margLNT;
    
    // checkbox
    private JCheckBox ispisLinijaCB;

    
    /**
     * Page-tab fields. addPagePanel creates them; getValuesFromParent and ok() read and write
     * them.
     */
    private JTextField topMargT;
    private JTextField leftMargT;
    private JTextField hgapT;
    private JTextField vgapT;
    private JTextField outerMargT;
    
    /**
     * Order matters: both add*Panel calls create the controls that getValuesFromParent fills, and
     * pack() runs last so the window is sized to the finished content.
     */
    public IndexPrintPropertiesDialog(IndexPrintPage parent, String title) {
        super(GUIApplicationContext.getDefaultFrame(), title);
        this.parent = parent;
        
        tabbed = new JTabbedPane();
        addIndexPanel();
        addPagePanel();
        // Must follow both panel builders, because it dereferences every text field, combo and
        // checkbox they create; called earlier, it would throw NullPointerException.
        getValuesFromParent();
        
        addOkCancelButtons();
        
        // dodajem tabbed pane u fieldPanel od BasicDialoga
        fieldPanel.setLayout(new BorderLayout());
        fieldPanel.add(tabbed, BorderLayout.CENTER);
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        
        // pack() sizes the window to its preferred size only after the tabs and buttons have all
        // been added.
        finishAdd();
        pack();
    }
    
    /**
     * Selects the first item whose toString() equals sel, comparing case-sensitively, and returns
     * 1; returns 0 and leaves the selection unchanged when nothing matches. Size items are
     * Integers, so sel "12" matches the item 12, while "13" matches nothing.
     */
    private int setComboBoxSelection(JComboBox cb, String sel){
        // cb je jedan od FONT_NAMES ili SIZES
        for(int i = 0; i < cb.getItemCount(); i++){
            Object pom = cb.getItemAt(i);
            if(sel.equals(pom.toString())){
                cb.setSelectedIndex(i);
                return 1;
            }
        }
        return 0;
    }
    
    /**
     * Copies the current static Index values into the controls. It is also called after a database
     * reload, so any text the user has typed is replaced.
     */
    private void getValuesFromParent(){
        // u teksrualna polja upisati vrijednosti varijabli iz Index klase
        margLT.setText(Integer.toString(Index.cellXMargin));
        margGT.setText(Integer.toString(Index.cellYMargin));
        margLNT.setText(Integer.toString(Index.nositeljCellXMargin));
        
        // za font comboboxeve selektirati elemente iz Index varijabli
        setComboBoxSelection(nosFC,  Index.nosFont.getName());
        setComboBoxSelection(nosFSC,  Integer.toString(Index.nosFont.getSize()));
        
        setComboBoxSelection(predFC, Index.predFont.getName());
        setComboBoxSelection(predFSC, Integer.toString(Index.predFont.getSize()));
        
        setComboBoxSelection(optFC, Index.optFont.getName());
        setComboBoxSelection(optFSC, Integer.toString(Index.optFont.getSize()));
        
        setComboBoxSelection(studFC, Index.studFont.getName());
        setComboBoxSelection(studFSC, Integer.toString(Index.studFont.getSize()));
        
        setComboBoxSelection(naslFC, Index.naslFont.getName());
        setComboBoxSelection(naslFSC, Integer.toString(Index.naslFont.getSize()));

        topMargT.setText(Integer.toString((int)Index.topMargin));
        leftMargT.setText(Integer.toString((int)Index.leftMargin));
        hgapT.setText(Integer.toString((int)Index.hgap));
        vgapT.setText(Integer.toString((int)Index.vgap));
        outerMargT.setText(Integer.toString(Index.outerMargin));
        
        ispisLinijaCB.setSelected(Index.ispisLinija);
    }
    
    /**
     * Writes every control back to Index in one pass. Integer.parseInt throws
     * NumberFormatException on empty or non-integer text, and fields assigned before the failing
     * one keep their new values. No range check is made, so zero or negative numbers are stored as
     * typed.
     */
    private int SetValuesToParent(){
        // u tekstualnim poljima se nalaze varijable
        Index.cellXMargin = Integer.parseInt(margLT.getText());
        Index.cellYMargin = Integer.parseInt(margGT.getText());
        Index.nositeljCellXMargin = Integer.parseInt(margLNT.getText());
        
        // komboboxevi sadrže fontove
        Index.nosFont = new Font(nosFC.getSelectedItem().toString(), Font.PLAIN, Integer.parseInt(nosFSC.getSelectedItem().toString()));
        Index.predFont = new Font(predFC.getSelectedItem().toString(), Font.PLAIN, Integer.parseInt(predFSC.getSelectedItem().toString()));
        Index.optFont = new Font(optFC.getSelectedItem().toString(), Font.PLAIN, Integer.parseInt(optFSC.getSelectedItem().toString()));
        Index.studFont = new Font(studFC.getSelectedItem().toString(), Font.PLAIN, Integer.parseInt(studFSC.getSelectedItem().toString()));
        Index.naslFont = new Font(naslFC.getSelectedItem().toString(), Font.PLAIN, Integer.parseInt(naslFSC.getSelectedItem().toString()));

        Index.topMargin = Integer.parseInt(topMargT.getText());
        Index.leftMargin = Integer.parseInt(leftMargT.getText());
        Index.hgap = Integer.parseInt(hgapT.getText());
        Index.vgap = Integer.parseInt(vgapT.getText());
        Index.outerMargin = Integer.parseInt(outerMargT.getText());
        
        Index.ispisLinija = ispisLinijaCB.isSelected();
        
        // Always returns 1; failures surface only as exceptions.
        return 1;
    }
    
    /**
     * Builds the first tab: a margin grid, a font grid that ends with the line checkbox, and a
     * default button, stacked vertically.
     */
    private void addIndexPanel(){
        // Boxing the sizes makes each item's toString() give the same text as
        // Integer.toString(size), which is what getValuesFromParent matches against.
        Integer[] sizeList = new Integer[SIZES.length];
        for(int i=0; i<SIZES.length; i++) {
            sizeList[i] = new Integer(SIZES[i]);
        }
        
        // indexPanel sadrži margine i fontove
        JPanel indexPanel = new JPanel();
        indexPanel.setLayout(new BoxLayout(indexPanel, BoxLayout.Y_AXIS));

        
        // Margin grid; fill HORIZONTAL lets cells stretch across their column width.
        JPanel margine = new JPanel();
            GridBagLayout mGBL = new GridBagLayout();
            GridBagConstraints mGBC = new GridBagConstraints();
            margine.setLayout(mGBL);
            mGBC.fill = GridBagConstraints.HORIZONTAL;

        JPanel fontovi = new JPanel();
            GridBagLayout fGBL = new GridBagLayout();
            GridBagConstraints fGBC = new GridBagConstraints();
            fontovi.setLayout(fGBL);
        
        // Created here so that getValuesFromParent and SetValuesToParent can use it; it is placed
        // as the last row of the font grid.
        ispisLinijaCB = new JCheckBox(ISPISLINIJA);
            
        JPanel loadDefaultIndexPanel = new JPanel();
        JButton loadDefaultIndexButton = new JButton(DEFAULT_BUTTON);
            loadDefaultIndexButton.setToolTipText(DEFAULT_TOOLTIP_TEXT);
            // The default button reloads only this tab's parameter group, after confirmation.
            ActionListener listenerIndexButton = new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    indeksDefaults();
                }
            };
            loadDefaultIndexButton.addActionListener(listenerIndexButton);
            loadDefaultIndexPanel.add(loadDefaultIndexButton);
        
        // BoxLayout Y_AXIS stacks these top to bottom in the order they are added.
        indexPanel.add(margine);
        indexPanel.add(fontovi);
        indexPanel.add(loadDefaultIndexPanel);
        
        margL = new JLabel(MARGINE_U_CELIJI);
        margLL = new JLabel(MARGINE_LIJEVA);
        margGL = new JLabel(MARGINE_GORNJA);
        margLNL = new JLabel(MARGINE_L_NOS);
        pix1L = new JLabel(PIXEL);
        pix2L = new JLabel(PIXEL);
        pix3L = new JLabel(PIXEL);
        
        fontsL = new JLabel(FONTOVI);
        nosFL = new JLabel(NOSITELJI);
        predFL = new JLabel(PREDMET);
        optFL = new JLabel(OPTERECENJE);
        studFL = new JLabel(STUDENT);
        naslFL = new JLabel(NASLOV);
        
        margLT = new JTextField(3);
        margGT = new JTextField(3);
        margLNT = new JTextField(3);
        
        // Each font row pairs a name combo with an editable size combo; both share the same
        // FONT_NAMES and sizeList arrays.
        nosFC = new JComboBox(FONT_NAMES);
        nosFSC = new JComboBox(sizeList); nosFSC.setEditable(true);
        
        predFC = new JComboBox(FONT_NAMES);
        predFSC = new JComboBox(sizeList); predFSC.setEditable(true);
        
        optFC = new JComboBox(FONT_NAMES);
        optFSC = new JComboBox(sizeList); optFSC.setEditable(true);
        
        studFC = new JComboBox(FONT_NAMES);
        studFSC = new JComboBox(sizeList); studFSC.setEditable(true);
        
        naslFC = new JComboBox(FONT_NAMES);
        naslFSC = new JComboBox(sizeList); naslFSC.setEditable(true);
        
        
        
        // raspored gridbaglayouta za margine
        
        // prvi red
        mGBC.gridx = 0;
        mGBC.gridy = 0;
        mGBC.anchor = GridBagConstraints.WEST;
            mGBC.weightx = 1.0;
            mGBC.insets = new Insets(0, 20, 0, 0);
        mGBL.setConstraints(margL, mGBC);
        margine.add(margL);
            
        // drugi red
        mGBC.gridx = 0;
        mGBC.gridy = 1;
            mGBC.weightx = 0.0;
            mGBC.insets = new Insets(0, 20, 0, 0);
        mGBL.setConstraints(margLL, mGBC);
        margine.add(margLL);
        
        mGBC.gridx = 1;
        mGBC.gridy = 1;
            mGBC.weightx = 0.0;
            mGBC.insets = new Insets(0, 0, 0, 0);
        mGBL.setConstraints(margLT, mGBC);
        margine.add(margLT);
        
        mGBC.gridx = 2;
        mGBC.gridy = 1;
            mGBC.weightx = 1.0;
            mGBC.insets = new Insets(0, 10, 0, 20);
        mGBL.setConstraints(pix1L, mGBC);
        margine.add(pix1L);
        
        // treci red
        mGBC.gridx = 0;
        mGBC.gridy = 2;
            mGBC.weightx = 0.0;
            mGBC.insets = new Insets(0, 20, 0, 0);
        mGBL.setConstraints(margGL, mGBC);
        margine.add(margGL);
        
        mGBC.gridx = 1;
        mGBC.gridy = 2;
            mGBC.weightx = 0.0;
            mGBC.insets = new Insets(0, 0, 0, 0);
        mGBL.setConstraints(margGT, mGBC);
        margine.add(margGT);
        
        mGBC.gridx = 2;
        mGBC.gridy = 2;
            mGBC.weightx = 1.0;
            mGBC.insets = new Insets(0, 10, 0, 20);
        mGBL.setConstraints(pix2L, mGBC);
        margine.add(pix2L);
        
        // cetvrti red
        mGBC.gridx = 0;
        mGBC.gridy = 3;
            mGBC.weightx = 0.0;
            mGBC.insets = new Insets(0, 20, 0, 0);
        mGBL.setConstraints(margLNL, mGBC);
        margine.add(margLNL);

        mGBC.gridx = 1;
        mGBC.gridy = 3;
            mGBC.weightx = 0.0;
            mGBC.insets = new Insets(0, 0, 0, 0);
        mGBL.setConstraints(margLNT, mGBC);
        margine.add(margLNT);
        
        mGBC.gridx = 2;
        mGBC.gridy = 3;
            mGBC.weightx = 1.0;
            mGBC.insets = new Insets(0, 10, 0, 20);
        mGBL.setConstraints(pix3L, mGBC);
        margine.add(pix3L);
        
        
        // raspored gridbaglayouta za fontove        
        
        // prvi red
        fGBC.gridx = 0;
        fGBC.gridy = 0;
            fGBC.anchor = GridBagConstraints.WEST;
            fGBC.insets = new Insets(20, 20, 0, 0);
        fGBL.setConstraints(fontsL, fGBC);
        fontovi.add(fontsL);
                
        // drugi red
        fGBC.gridx = 0;
        fGBC.gridy = 1;
            fGBC.insets = new Insets(0, 20, 0, 0);
        fGBL.setConstraints(nosFL, fGBC);
        fontovi.add(nosFL);
        
        fGBC.gridx = 1;
        fGBC.gridy = 1;
            fGBC.insets = new Insets(0, 10, 0, 10);
        fGBL.setConstraints(nosFC, fGBC);
        fontovi.add(nosFC);            
        
        fGBC.gridx = 2;
        fGBC.gridy = 1;
            fGBC.insets = new Insets(0, 10, 0, 10);
        fGBL.setConstraints(nosFSC, fGBC);
        fontovi.add(nosFSC);
        
        // treci red
        fGBC.gridx = 0;
        fGBC.gridy = 2;
            fGBC.insets = new Insets(0, 20, 0, 0);
        fGBL.setConstraints(predFL, fGBC);
        fontovi.add(predFL);
        
        fGBC.gridx = 1;
        fGBC.gridy = 2;
            fGBC.insets = new Insets(0, 10, 0, 10);
        fGBL.setConstraints(predFC, fGBC);
        fontovi.add(predFC);            
        
        fGBC.gridx = 2;
        fGBC.gridy = 2;
            fGBC.insets = new Insets(0, 10, 0, 10);
        fGBL.setConstraints(predFSC, fGBC);
        fontovi.add(predFSC);
        
        // cetvrti red
        fGBC.gridx = 0;
        fGBC.gridy = 3;
            fGBC.insets = new Insets(0, 20, 0, 0);
        fGBL.setConstraints(optFL, fGBC);
        fontovi.add(optFL);
        
        fGBC.gridx = 1;
        fGBC.gridy = 3;
            fGBC.insets = new Insets(0, 10, 0, 10);
        fGBL.setConstraints(optFC, fGBC);
        fontovi.add(optFC);            
        
        fGBC.gridx = 2;
        fGBC.gridy = 3;
            fGBC.insets = new Insets(0, 10, 0, 10);
        fGBL.setConstraints(optFSC, fGBC);
        fontovi.add(optFSC);
        
        // peti red
        fGBC.gridx = 0;
        fGBC.gridy = 4;
            fGBC.insets = new Insets(0, 20, 0, 0);
        fGBL.setConstraints(studFL, fGBC);
        fontovi.add(studFL);
        
        fGBC.gridx = 1;
        fGBC.gridy = 4;
            fGBC.insets = new Insets(0, 10, 0, 10);
        fGBL.setConstraints(studFC, fGBC);
        fontovi.add(studFC);            
        
        fGBC.gridx = 2;
        fGBC.gridy = 4;
            fGBC.insets = new Insets(0, 10, 0, 10);
        fGBL.setConstraints(studFSC, fGBC);
        fontovi.add(studFSC);
        
        // sesti red
        fGBC.gridx = 0;
        fGBC.gridy = 5;
            fGBC.insets = new Insets(0, 20, 10, 0);
        fGBL.setConstraints(naslFL, fGBC);
        fontovi.add(naslFL);
        
        fGBC.gridx = 1;
        fGBC.gridy = 5;
            fGBC.insets = new Insets(0, 10, 10, 10);
        fGBL.setConstraints(naslFC, fGBC);
        fontovi.add(naslFC);            
        
        fGBC.gridx = 2;
        fGBC.gridy = 5;
            fGBC.insets = new Insets(0, 10, 10, 10);
        fGBL.setConstraints(naslFSC, fGBC);
        fontovi.add(naslFSC);
        
        // gridwidth 3 lets the long checkbox text span all three columns. It is set only for this
        // final component, so no earlier cell is affected.
        fGBC.gridx = 0;
        fGBC.gridy = 6;
        fGBC.gridwidth = 3;
            fGBC.insets = new Insets(0, 10, 10, 10);
        fGBL.setConstraints(ispisLinijaCB, fGBC);
        fontovi.add(ispisLinijaCB);
        
        // The tab title reads Index.currentOznTipIndeks once, when the dialog is built.
        tabbed.addTab("Parametri naljepnice (tip " + Index.currentOznTipIndeks + ")", indexPanel);
    }
    
    /**
     * Builds the second tab: five rows of label, three-column text field and PIXEL unit label,
     * followed by its own default button.
     */
    private void addPagePanel(){
        
        topMargT = new JTextField(3);
        leftMargT = new JTextField(3);
        hgapT = new JTextField(3);
        vgapT = new JTextField(3);
        outerMargT = new JTextField(3);

        JPanel pagePanel = new JPanel();
        pagePanel.setLayout(new BoxLayout(pagePanel, BoxLayout.Y_AXIS));
        
        
        JPanel pageFieldsPanel = new JPanel();
        GridBagLayout gbl = new GridBagLayout();
        pageFieldsPanel.setLayout(gbl);
        GridBagConstraints gbc = new GridBagConstraints();
        // As in the margin grid, the constraints carry over between cells: anchor WEST, set in the
        // first row, stays in force for every later row.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        // raspored gridbaglayouta za parametre stranice
        
        // 1. red: gornja margina
        gbc.gridx = 0;
        gbc.gridy = 0;
            gbc.insets = new Insets(10, 10, 0, 0);
            gbc.anchor = GridBagConstraints.WEST;
        // The local label variable is reused; each row creates a new JLabel before it is added.
        JLabel label = new JLabel(TOP_MARGIN);
        gbl.setConstraints(label, gbc);
        pageFieldsPanel.add(label);
        
        gbc.gridx = 1;
        gbc.gridy = 0;
            gbc.insets = new Insets(10, 10, 0, 10);
        gbl.setConstraints(topMargT, gbc);
        pageFieldsPanel.add(topMargT);
        
        gbc.gridx = 2;
        gbc.gridy = 0;
            gbc.insets = new Insets(10, 10, 0, 0);
        label = new JLabel(PIXEL);
        gbl.setConstraints(label, gbc);
        pageFieldsPanel.add(label);
        
        // 2. red: lijeva margina
        gbc.gridx = 0;
        gbc.gridy = 1;
            gbc.insets = new Insets(0, 10, 0, 0);
        label = new JLabel(LEFT_MARGIN);
        gbl.setConstraints(label, gbc);
        pageFieldsPanel.add(label);
        
        gbc.gridx = 1;
        gbc.gridy = 1;
            gbc.insets = new Insets(0, 10, 0, 10);
        gbl.setConstraints(leftMargT, gbc);
        pageFieldsPanel.add(leftMargT);
        
        gbc.gridx = 2;
        gbc.gridy = 1;
            gbc.insets = new Insets(0, 10, 0, 0);
        label = new JLabel(PIXEL);
        gbl.setConstraints(label, gbc);
        pageFieldsPanel.add(label);
        
        // 3. red: horizontalni razmak
        gbc.gridx = 0;
        gbc.gridy = 2;
            gbc.insets = new Insets(0, 10, 0, 0);
        label = new JLabel(HGAP);
        gbl.setConstraints(label, gbc);
        pageFieldsPanel.add(label);
        
        gbc.gridx = 1;
        gbc.gridy = 2;
            gbc.insets = new Insets(0, 10, 0, 10);
        gbl.setConstraints(hgapT, gbc);
        pageFieldsPanel.add(hgapT);
        
        gbc.gridx = 2;
        gbc.gridy = 2;
            gbc.insets = new Insets(0, 10, 0, 0);
        label = new JLabel(PIXEL);
        gbl.setConstraints(label, gbc);
        pageFieldsPanel.add(label);
        
        // 4. red: vertikalni razmak
        gbc.gridx = 0;
        gbc.gridy = 3;
            gbc.insets = new Insets(0, 10, 0, 0);
        label = new JLabel(VGAP);
        gbl.setConstraints(label, gbc);
        pageFieldsPanel.add(label);
        
        gbc.gridx = 1;
        gbc.gridy = 3;
            gbc.insets = new Insets(0, 10, 0, 10);
        gbl.setConstraints(vgapT, gbc);
        pageFieldsPanel.add(vgapT);
        
        gbc.gridx = 2;
        gbc.gridy = 3;
            gbc.insets = new Insets(0, 10, 0, 0);
        label = new JLabel(PIXEL);
        gbl.setConstraints(label, gbc);
        pageFieldsPanel.add(label);
        
        // 5. red: vanjska margina
        gbc.gridx = 0;
        gbc.gridy = 4;
            gbc.insets = new Insets(0, 10, 0, 0);
        label = new JLabel(OUTER_MARGIN);
        gbl.setConstraints(label, gbc);
        pageFieldsPanel.add(label);
        
        gbc.gridx = 1;
        gbc.gridy = 4;
            gbc.insets = new Insets(0, 10, 0, 10);
        gbl.setConstraints(outerMargT, gbc);
        pageFieldsPanel.add(outerMargT);
        
        gbc.gridx = 2;
        gbc.gridy = 4;
            gbc.insets = new Insets(0, 10, 0, 0);
        label = new JLabel(PIXEL);
        gbl.setConstraints(label, gbc);
        pageFieldsPanel.add(label);
        
        // Default button for the page parameters only; it calls pageDefaults.
        JPanel loadDefaultPagePanel = new JPanel();
        JButton loadDefaultPageButton = new JButton(DEFAULT_BUTTON);
            loadDefaultPageButton.setToolTipText(DEFAULT_TOOLTIP_TEXT);
            ActionListener listenerPageButton = new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    pageDefaults();
                }
            };
            loadDefaultPageButton.addActionListener(listenerPageButton);
        loadDefaultPagePanel.add(loadDefaultPageButton);

        pagePanel.add(pageFieldsPanel);
        pagePanel.add(loadDefaultPagePanel);
         
        tabbed.addTab("Parametri stranice (tip " + Index.currentOznTipIndeks + ")", pagePanel);
    }
    
    /**
     * On confirmation, reloads the page parameters and refreshes all controls from Index. This
     * also overwrites unsaved typing on the other tab, since getValuesFromParent fills every
     * control.
     */
    private void pageDefaults(){
        if(MessageDialog.askConfirm(this, upozorenjeZaDefaultParametre, "Postavljanje početnih vrijednosti parametara")){
            try{
                // The argument 2 selects which group Index loads; indeksDefaults passes 3 for the
                // label tab.
                Index.loadMutablePropertiesFromDatabase(2);
                getValuesFromParent();
            } catch(SQLException e){
                // On SQLException the controls keep their current text, and DbManager.interpret
                // turns the exception into the shown message.
                MessageDialog.error(this, DbManager.interpret(e));
            }
        } else{
            // Reached only when the user declines the confirmation.
            setDefaultCursor();
        }
    }
    
    /**
     * Same flow as pageDefaults, but it reloads the group used by the label tab (argument 3).
     */
    private void indeksDefaults(){
        if(MessageDialog.askConfirm(this, upozorenjeZaDefaultParametre, "Postavljanje početnih vrijednosti parametara")){
            try{
                Index.loadMutablePropertiesFromDatabase(3);
                getValuesFromParent();
            } catch(SQLException e){
                MessageDialog.error(this, DbManager.interpret(e));
            }
        } else{
            setDefaultCursor();
        }
    }

    /**
     * Accepts the dialog only if every numeric field parses; otherwise it shows an error and
     * leaves the dialog open so the values can be corrected.
     */
    @Override
    public void ok(){
        
        try{
            // These assignments are made again by SetValuesToParent below. If, for example, vgapT
            // holds "abc", topMargin, leftMargin and hgap are already updated when the exception
            // is thrown.
            Index.topMargin = Integer.parseInt(topMargT.getText());
            Index.leftMargin = Integer.parseInt(leftMargT.getText());
            Index.hgap = Integer.parseInt(hgapT.getText());
            Index.vgap = Integer.parseInt(vgapT.getText());
            Index.outerMargin = Integer.parseInt(outerMargT.getText());
            
            Index.cellXMargin = Integer.parseInt(margLT.getText());
            Index.cellYMargin = Integer.parseInt(margGT.getText());
            // Writes all controls, fonts and the checkbox, and can itself throw
            // NumberFormatException from a typed font size.
            SetValuesToParent();
            
            // Reached only after every parse has succeeded.
            super.ok();
        } catch(NumberFormatException e){
            // The message asks for values written as whole numbers.
            MessageDialog.error(this, "Vrijednosti brojčanih parametara moraju biti upisane\n"
                    + "u formatu cijelih brojeva.");
        }
    }
}
