/*
 * Builds a modal-style Swing dialog where the user picks which columns and layout options a
 * printed list should use, and stores those choices as per-user properties. The constructor lays
 * out three etched panels of checkboxes and combo boxes, applies built-in defaults, then calls
 * loadProperties to overwrite them with stored values, so defaults must be set before that call.
 * Pressing OK runs saveProperties before the base dialog's ok, while cancel only raises the flag
 * that callers read through isCanceled. The inner LangList queries the database for the teaching
 * types of the subject code passed in, and feeds both the teaching-type combo box and the
 * label-to-code lookup used when saving.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

//-----------------------------------------------------------------------------
public class IspitnaListaDialog
	extends BasicDialog
	{
		/**
		 * Scratch property set that the font-size and line-spacing combo listeners update with
		 * each newly selected value; saveProperties reads the combo boxes directly rather than
		 * this set.
		 */
		private final Properties tmp;
			
		/**
		 * Checkbox captions shown to the user; each pairs with a PR_ key below that stores that
		 * box's state.
		 */
		private static final String LOKALNI_MBR  = "Lokalni mbr. studenta";
		private static final String RBR_IZLAZ    = "Rbr. izlaska na ispit";
		private static final String BR_DANA_ZP   = "Broj dana od zadnje prijave";
		private static final String KOLOKVIJ     = "Oslobođenje od dijela ispita";
		private static final String OCJENA_P     = "Ocjena pismenog";
		private static final String OCJENJIVAC   = "Ocjenjivač pismenog";
		private static final String DATUM_U      = "Datum usmenog";
		private static final String OCJENA_U     = "Konačna ocjena";
		private static final String ISPITIVAC    = "Ispitivač";
		private static final String NACIN_IZVEDBE= "Centar VU (Način izvedbe studija)";
		private static final String SMJER_IZBGRUPA = "El. strukture studija (Izborna grupa)";
		private static final String CRTA 	 = "Studenti odvojeni crtom";
		private static final String GROUPNAST 	 = "Grupiranje po predmetnom nastavniku vrste nastave:";
		private static final String AKTIVANNAST  = "Aktivan nastavnik na datum roka";
		private static final String SMJERSORT 	 = "Poredak po el.strukture studija";
		private static final String POTPIS 	 = "Mjesta za potpis";
		private static final String PROSJEK  = "Prolaznost i prosjek ocjena";
		private static final String NACIN_IZVEDBE_Z= "Centar VU (Način izvedbe studija) - zbirno";
		
		/**
		 * Property key suffixes; loadProperties and saveProperties pass most of them through
		 * parentFrame.getPropertyName, so the stored name depends on the owning frame, while
		 * PR_GROUPNASTVRNAST and the default writes for PR_FONT and PR_PRORED use the key as is.
		 */
		public static final String PR_LOKALNI_MBR = "ispitnaListaDialog.lokalniMbr";
		public static final String PR_RBR_IZLAZ   = "ispitnaListaDialog.rbrIzlaz";
		public static final String PR_BR_DANA_ZP  = "ispitnaListaDialog.brDanaZP";
		public static final String PR_KOLOKVIJ    = "ispitnaListaDialog.kolokvij";
		public static final String PR_OCJENA_P    = "ispitnaListaDialog.ocjenap";
		public static final String PR_OCJENJIVAC  = "ispitnaListaDialog.ocjenjivac";
		public static final String PR_DATUM_U     = "ispitnaListaDialog.datumu";
		public static final String PR_OCJENA_U    = "ispitnaListaDialog.ocjenau";
		public static final String PR_ISPITIVAC   = "ispitnaListaDialog.ispitivac";
		public static final String PR_NACIN_IZVEDBE= "ispitnaListaDialog.nacinizvedbe";
		public static final String PR_SMJER_IZBGRUPA= "ispitnaListaDialog.smjerIzbGrupa";
		public static final String PR_CRTA 	 = "ispitnaListaDialog.crta";
		public static final String PR_GROUPNAST 	 = "ispitnaListaDialog.groupNast";
		public static final String PR_AKTIVANNAST 	 = "ispitnaListaDialog.aktivanNast";
		public static final String PR_GROUPNASTVRNAST 	= "ispitnaListaDialog.groupNastVrNast";
		public static final String PR_JEZIK 		= "ispitnaListaDialog.jezik";
		public static final String DEFAULT_JEZIK= "Engleski";
		public static final String PR_SMJERSORT 	= "ispitnaListaDialog.smjerSort";
		public static final String PR_POTPIS 		= "ispitnaListaDialog.potpis";
		public static final String PR_PROSJEK    = "ispitnaListaDialog.prosjek";
		public static final String PR_NACIN_IZVEDBE_Z= "ispitnaListaDialog.nacinIzvedbeZ";
		public static final String PR_FONT    = "ispitnaListaDialog.velFonta";
		public static final String PR_PRORED    = "ispitnaListaDialog.velProreda";
		/**
		 * Fallbacks applied by loadProperties when nothing is stored; each must appear in its
		 * combo's item list, because a non-editable JComboBox ignores setSelectedItem for a value
		 * it does not contain.
		 */
		private static final String DEFAULT_FONT_SIZE = "11";
		private static final String DEFAULT_PRORED_SIZE = "4";

		private JPanel pane2;
		private JPanel pane3;
		private JPanel pane4;
		private JPanel paneGl;

		private final JCheckBox ispLokalniMbr  = new JCheckBox(LOKALNI_MBR,  true); //CheckBox za ispis
		private final JCheckBox ispRbrIzlaz    = new JCheckBox(RBR_IZLAZ,    true); //CheckBox za ispis
		private final JCheckBox ispBrDanaZP    = new JCheckBox(BR_DANA_ZP,   true); //CheckBox za ispis
		private final JCheckBox ispKolokvij    = new JCheckBox(KOLOKVIJ,     true); //CheckBox za ispis
		private final JCheckBox ispOcjenaP     = new JCheckBox(OCJENA_P,     true); //CheckBox za ispis
		private final JCheckBox ispOcjenjivac  = new JCheckBox(OCJENJIVAC,   true); //CheckBox za ispis
		private final JCheckBox ispDatumU      = new JCheckBox(DATUM_U,      true); //CheckBox za ispis
		private final JCheckBox ispOcjenaU     = new JCheckBox(OCJENA_U,     true); //CheckBox za ispis
		private final JCheckBox ispIspitivac   = new JCheckBox(ISPITIVAC,    true); //CheckBox za ispis
		private final JCheckBox ispNacinIzvedbe= new JCheckBox(NACIN_IZVEDBE,false); //CheckBox za ispis
		private final JCheckBox ispSmjerIzbGrupa  = new JCheckBox(SMJER_IZBGRUPA,false); //CheckBox za ispis
		private final JCheckBox ispCrta  = new JCheckBox(CRTA,true); //CheckBox za ispis
		private final JCheckBox ispGroupNast  = new JCheckBox(GROUPNAST,true); //CheckBox za ispis
		private final JCheckBox ispAktivanNast  = new JCheckBox(AKTIVANNAST,false); //CheckBox za ispis
		private final JCheckBox ispSmjerSort  = new JCheckBox(SMJERSORT,false); //CheckBox za ispis
		private final JCheckBox ispPotpis  = new JCheckBox(POTPIS,true); //CheckBox za ispis
		private final JCheckBox ispProsjek  = new JCheckBox(PROSJEK,true); //CheckBox za ispis
		private final JCheckBox ispNacinIzvedbeZ= new JCheckBox(NACIN_IZVEDBE_Z,true); //CheckBox za ispis
		
		/**
		 * Subject code from the constructor; it must be assigned before LangList is created, since
		 * loadVrNast reads it to filter its query.
		 */
		private int sifPred;
		/**
		 * Code of the chosen teaching type, derived in saveProperties from the combo's selected
		 * label.
		 */
		private String strVrNast;
		/**
		 * Static, so all dialog instances share one list, and each constructor replaces it with a
		 * list loaded for its own subject code.
		 */
		private static LangList vrNastList;
		private JComboBox vrNastComboBox;
        private JComboBox fontSizeCombo;
        private JComboBox proredSizeCombo;
		private JLabel label2;
	
		/**
		 * Set only by cancel; stays false when the dialog closes through ok.
		 */
		private boolean canceled = false;
		/**
		 * Source of the frame-specific property names; it must be non-null because loadProperties
		 * calls it during construction.
		 */
		private BasicInternalFrame parentFrame;
	
		public IspitnaListaDialog (
				Frame           parent,
				BasicInternalFrame 													pF,
				int sPred
				) {
			super (parent, "Ispis ispitne liste");
			parentFrame = pF;
			sifPred = sPred;
			tmp= new Properties();
			// Creating LangList runs the database query at once, so the constructor waits until
			// the teaching types are loaded or the fallback entry is used.
			vrNastList=new LangList();

			paneGl=new JPanel();
			paneGl.setBorder (BorderFactory.createEmptyBorder (5, 5, 5, 5));			
			paneGl.setLayout (new BoxLayout (paneGl, BoxLayout.Y_AXIS));
			
			pane2 = new JPanel (new BorderLayout ());
			pane2.setBorder (BorderFactory.createEtchedBorder ());
			label2 = new JLabel ("Ispis");
			JPanel labelPanel2 = new JPanel (new FlowLayout (FlowLayout.LEFT, 5, 0));
			labelPanel2.add (label2);
			pane2.add (labelPanel2, BorderLayout.NORTH);
			pane2.add (new Box.Filler (
				new Dimension (10, 0),
				new Dimension (10, 0),
				new Dimension (10, 0)
				), BorderLayout.WEST);
			JPanel innerPanel2 = new JPanel ();			
			innerPanel2.setLayout (new BoxLayout (innerPanel2, BoxLayout.Y_AXIS));
			
			innerPanel2.add (ispLokalniMbr);								
			innerPanel2.add (ispNacinIzvedbe);
			innerPanel2.add (ispSmjerIzbGrupa);
			innerPanel2.add (ispRbrIzlaz);
			innerPanel2.add (ispBrDanaZP);
			innerPanel2.add (ispKolokvij);
			innerPanel2.add (ispOcjenaP);
			innerPanel2.add (ispOcjenjivac);
			innerPanel2.add (ispDatumU);
			innerPanel2.add (ispOcjenaU);
			innerPanel2.add (ispIspitivac);
			pane2.add (innerPanel2, BorderLayout.CENTER);
			
			JPanel vrNastPanel = new JPanel();
			GridBagLayout gblvrNastPanel = new GridBagLayout();
			GridBagConstraints gbcvrNastPanel = new GridBagConstraints();
			vrNastPanel.setLayout(gblvrNastPanel);
			vrNastPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			vrNastComboBox = new JComboBox();
			// Items are the code-dash-name labels in the query's order; LangList always holds at
			// least one entry, so the combo selects its first label on the first addItem and its
			// selection is non-null when saving.
			ArrayList vrNastArray=vrNastList.getNazVrNastList();
			for(int i=0;i<vrNastArray.size();i++)
			 vrNastComboBox.addItem(vrNastArray.get(i));  
									 
			GridBagLayout gbl = new GridBagLayout ();											 
			GridBagConstraints gbc = new GridBagConstraints ();
			gbc.insets = new Insets (6, 6, 6, 6);
			gbcvrNastPanel.gridx = 0;														 
			gbcvrNastPanel.gridy = 0;														 
			gbcvrNastPanel.anchor = GridBagConstraints.LINE_START;							 
			gblvrNastPanel.setConstraints (vrNastComboBox, gbcvrNastPanel);					 
			vrNastPanel.add (vrNastComboBox);						 
			
			gbc.gridx = 0;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.LINE_START;
			gbc.insets = new Insets (0, 0, 0, 0);
			gbl.setConstraints (vrNastPanel, gbc);
			gbc.gridy++;
			
			pane3 = new JPanel (new BorderLayout ());
			pane3.setBorder (BorderFactory.createEtchedBorder ());
			pane3.add (new Box.Filler (
				new Dimension (10, 0),
				new Dimension (10, 0),
				new Dimension (10, 0)
				), BorderLayout.WEST);
			JPanel innerPanel3 = new JPanel ();			
			innerPanel3.setLayout (new BoxLayout (innerPanel3, BoxLayout.Y_AXIS));
			
			innerPanel3.add (ispCrta);								
			innerPanel3.add (ispGroupNast);
			innerPanel3.add (vrNastPanel);
			innerPanel3.add (ispAktivanNast);
			innerPanel3.add (ispSmjerSort);
			innerPanel3.add (ispPotpis);
			innerPanel3.add (ispProsjek);
			innerPanel3.add (ispNacinIzvedbeZ);
			pane3.add (innerPanel3, BorderLayout.CENTER);
			
			pane4 = new JPanel (new BorderLayout ());
			pane4.setBorder (BorderFactory.createEtchedBorder ());
			pane4.add (new Box.Filler (
				new Dimension (10, 0),
				new Dimension (10, 0),
				new Dimension (10, 0)
				), BorderLayout.WEST);			
			JPanel innerPanel4 = new JPanel ();
			innerPanel4.setLayout (new BoxLayout (innerPanel4, BoxLayout.Y_AXIS));			
			
			JPanel innerPanel4a = new JPanel ();
			innerPanel4a.setLayout (new BoxLayout (innerPanel4a, BoxLayout.X_AXIS));
			JLabel fontSizeLab = new JLabel ("Veličina fonta          ");
			innerPanel4a.add (fontSizeLab);
            // Sizes 6 to 16 as strings; loadProperties selects by equal string, so a stored value
            // outside this list leaves the current selection in place.
            fontSizeCombo = new JComboBox(new Object[] {"6", "7", "8","9","10","11","12", "13", "14", "15", "16"});            
            innerPanel4a.add (fontSizeCombo);
			innerPanel4a.add (new JLabel ("                         "));            
            JPanel innerPanel4b = new JPanel ();
			innerPanel4b.setLayout (new BoxLayout (innerPanel4b, BoxLayout.X_AXIS));
			JLabel proredSizeLab = new JLabel ("Veličina proreda     ");
			innerPanel4b.add (proredSizeLab);
            // Line spacing choices 1 to 20, also strings; DEFAULT_PRORED_SIZE is among them.
            proredSizeCombo = new JComboBox(new Object[] {"1", "2", "3","4","5","6","7", "8", "9", "10", "11","12","13", "14", "15", "16", "17","18","19","20"});            
            innerPanel4b.add (proredSizeCombo);
			innerPanel4b.add (new JLabel ("                         "));			

			// innerPanel4 uses a Y_AXIS BoxLayout, which ignores the BorderLayout constraint, so
			// the font row and the spacing row stack top to bottom.
			innerPanel4.add (innerPanel4a, BorderLayout.CENTER);
			innerPanel4.add (innerPanel4b, BorderLayout.CENTER);
			pane4.add (innerPanel4, BorderLayout.CENTER);			
					
			paneGl.add(pane2);
			paneGl.add(pane3);
			paneGl.add(pane4);	
			fieldPanel.add (paneGl, BorderLayout.CENTER);
			fieldPanel.setBorder (nullBorder);
			
			// These listeners are attached before loadProperties, so the stored or default
			// selections applied there also reach tmp whenever they differ from the current item;
			// only SELECTED is handled, skipping the DESELECTED event each change also fires.
			fontSizeCombo.addItemListener(new ItemListener () {									
				public void itemStateChanged (ItemEvent e) {																							
					if (e.getStateChange () == ItemEvent.SELECTED)	{									
						tmp.setProperty(PR_FONT, e.getItem().toString());
						}
					}
				} 
			);
			
			proredSizeCombo.addItemListener(new ItemListener () {									
				public void itemStateChanged (ItemEvent e) {																							
					if (e.getStateChange () == ItemEvent.SELECTED)	{									
						tmp.setProperty(PR_PRORED, e.getItem().toString());
						}
					}
				} 
			);
			
			// These calls, not the checkbox field initialisers, decide the defaults: ispBrDanaZP,
			// for example, is built checked but unchecked here. loadProperties then overrides any
			// box that has a stored value.
			ispLokalniMbr.setEnabled(true);
			ispLokalniMbr.setSelected(true);
			ispRbrIzlaz.setEnabled(true);
			ispRbrIzlaz.setSelected(true);
			ispBrDanaZP.setEnabled(true);
			ispBrDanaZP.setSelected(false);
			ispKolokvij.setEnabled(true);
			ispKolokvij.setSelected(true);
			ispOcjenaP.setEnabled(true);
			ispOcjenaP.setSelected(true);
			ispOcjenjivac.setEnabled(true);
			ispOcjenjivac.setSelected(true);
			ispDatumU.setEnabled(true);
			ispDatumU.setSelected(true);
			ispOcjenaU.setEnabled(true);
			ispOcjenaU.setSelected(true);
			ispIspitivac.setEnabled(true); 
			ispIspitivac.setSelected(true);
			ispNacinIzvedbe.setEnabled(true);
			ispNacinIzvedbe.setSelected(false);
			ispSmjerIzbGrupa.setEnabled(true);
			ispSmjerIzbGrupa.setSelected(false);
			ispCrta.setEnabled(true);
			ispCrta.setSelected(true);
			ispGroupNast.setEnabled(true);
			ispGroupNast.setSelected(false);
			ispAktivanNast.setEnabled(true);
			ispAktivanNast.setSelected(false);
			ispSmjerSort.setEnabled(true);
			ispSmjerSort.setSelected(false);
			ispPotpis.setEnabled(true);
			ispPotpis.setSelected(true);
			ispProsjek.setEnabled(true);
			ispProsjek.setSelected(true);
			ispNacinIzvedbeZ.setEnabled(true);
			ispNacinIzvedbeZ.setSelected(false);

			// Runs before the two action listeners below are added; setSelected does not fire
			// action events in any case, so loadProperties sets the enabled state of the
			// grouping-dependent controls itself.
			loadProperties();
			// On each user click, enables the sort-by-structure option only while the structure
			// column is checked, and clears it in both branches, so a sort choice never survives
			// toggling that column.
			ispSmjerIzbGrupa.addActionListener(new ActionListener() {
          	public void actionPerformed(ActionEvent e) {
               if (ispSmjerIzbGrupa.isSelected()) {
               	ispSmjerSort.setEnabled(true);
               	ispSmjerSort.setSelected(false);                  
               }
               else {                  
                  ispSmjerSort.setEnabled(false); 
                  ispSmjerSort.setSelected(false);                  
               } 
                
          	}
        	} );
			// Keeps the teaching-type combo and ispAktivanNast enabled only while grouping is
			// checked; unlike the handler above it leaves ispAktivanNast's checked state alone, so
			// a checked value stays and is saved even while disabled.
			ispGroupNast.addActionListener(new ActionListener() {
          	public void actionPerformed(ActionEvent e) {
               if (ispGroupNast.isSelected()) {
               	vrNastComboBox.setEnabled(true);
               	ispAktivanNast.setEnabled(true);                  
               }
               else {                  
                  vrNastComboBox.setEnabled(false); 
                  ispAktivanNast.setEnabled(false);                  
               } 
                
          	}
        	} );
  
			// Buttons and finishAdd come from BasicDialog and run after fieldPanel has its
			// content, so pack sizes the finished dialog.
			addOkCancelButtons ();
			finishAdd ();
			pack ();
	}

	/**
	 * Raises the current size to at least 280 by 500, sets a minimum of 400 by 500, then lets
	 * Window.pack resize to the preferred size; the minimum set first keeps the packed window from
	 * going below 400 by 500.
	 */
	public void pack () {
		Dimension size = getSize ();

		if (size.width < 280)
			size.width = 280;
		if (size.height < 500)
			size.height = 500;

		setSize (size);
		setMinimumSize (new Dimension (400, 500));
		super.pack ();
	}

	/**
	 * Raises the flag before the base dialog closes so a caller can tell afterwards that nothing
	 * was saved; this path never calls saveProperties.
	 */
	public void cancel () {
		canceled = true;
		super.cancel ();
	}
	
	public final boolean isCanceled () {
		return canceled;
	}
	
	/**
	 * Saves before delegating, so the choices are already stored when the base dialog finishes its
	 * ok handling and a caller reads them.
	 */
	public void ok () {
		saveProperties ();
		super.ok ();
	}

	/**
	 * Each setting follows one pattern: read the frame-specific key, apply the value if it is
	 * non-empty, otherwise keep the constructor default. Boolean.valueOf yields true only for
	 * "true" in any letter case, so any other non-empty text unchecks the box.
	 */
	protected void loadProperties() {						
		String ispLokalniMbrS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_LOKALNI_MBR));				
		if (!ispLokalniMbrS.equals ("") ) ispLokalniMbr.setSelected(Boolean.valueOf(ispLokalniMbrS).booleanValue());
		String ispRbrIzlazS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_RBR_IZLAZ));
		if (!ispRbrIzlazS.equals ("") ) ispRbrIzlaz.setSelected(Boolean.valueOf(ispRbrIzlazS).booleanValue());
		String ispBrDanaZPS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_BR_DANA_ZP));
		if (!ispBrDanaZPS.equals ("") ) ispBrDanaZP.setSelected(Boolean.valueOf(ispBrDanaZPS).booleanValue());
		String ispKolokvijS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_KOLOKVIJ));
		if (!ispKolokvijS.equals ("") ) ispKolokvij.setSelected(Boolean.valueOf(ispKolokvijS).booleanValue());
		String ispOcjenaPS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_OCJENA_P));
		if (!ispOcjenaPS.equals ("") ) ispOcjenaP.setSelected(Boolean.valueOf(ispOcjenaPS).booleanValue());
		String ispOcjenjivacS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_OCJENJIVAC));
		if (!ispOcjenjivacS.equals ("") ) ispOcjenjivac.setSelected(Boolean.valueOf(ispOcjenjivacS).booleanValue());
		String ispDatumUS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_DATUM_U));
		if (!ispDatumUS.equals ("") ) ispDatumU.setSelected(Boolean.valueOf(ispDatumUS).booleanValue());
		String ispOcjenaUS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_OCJENA_U));
		if (!ispOcjenaUS.equals ("") ) ispOcjenaU.setSelected(Boolean.valueOf(ispOcjenaUS).booleanValue());
		String ispIspitivacS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_ISPITIVAC));
		if (!ispIspitivacS.equals ("") ) ispIspitivac.setSelected(Boolean.valueOf(ispIspitivacS).booleanValue());
		String ispNacinIzvedbeS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_NACIN_IZVEDBE));
		if (!ispNacinIzvedbeS.equals ("") ) ispNacinIzvedbe.setSelected(Boolean.valueOf(ispNacinIzvedbeS).booleanValue());		
		String ispSmjerIzbGrupaS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_SMJER_IZBGRUPA));
		if (!ispSmjerIzbGrupaS.equals ("") ) ispSmjerIzbGrupa.setSelected(Boolean.valueOf(ispSmjerIzbGrupaS).booleanValue());		
		String ispCrtaS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_CRTA));
		if (!ispCrtaS.equals ("") ) ispCrta.setSelected(Boolean.valueOf(ispCrtaS).booleanValue());		
		String ispGroupNastS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_GROUPNAST));
		// The stored grouping value also sets the enabled state of the teaching-type combo and
		// ispAktivanNast, since the action listener that keeps them in step is not triggered here;
		// with no stored value both stay enabled.
		if (!ispGroupNastS.equals ("") ) {
			ispGroupNast.setSelected(Boolean.valueOf(ispGroupNastS).booleanValue());		
			vrNastComboBox.setEnabled(Boolean.valueOf(ispGroupNastS).booleanValue());
			ispAktivanNast.setEnabled(Boolean.valueOf(ispGroupNastS).booleanValue());			
		}	
		String ispAktivanNastS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_AKTIVANNAST));
		if (!ispAktivanNastS.equals ("") ) ispAktivanNast.setSelected(Boolean.valueOf(ispAktivanNastS).booleanValue());	
		String ispSmjerSortS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_SMJERSORT));
		if (!ispSmjerSortS.equals ("") ) ispSmjerSort.setSelected(Boolean.valueOf(ispSmjerSortS).booleanValue());	
		String ispPotpisS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_POTPIS));
		if (!ispPotpisS.equals ("") ) ispPotpis.setSelected(Boolean.valueOf(ispPotpisS).booleanValue());	
		String ispProsjekS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_PROSJEK));
		if (!ispProsjekS.equals ("") ) ispProsjek.setSelected(Boolean.valueOf(ispProsjekS).booleanValue());			
		String ispNacinIzvedbeZS=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_NACIN_IZVEDBE_Z));
		if (!ispNacinIzvedbeZS.equals ("") ) ispNacinIzvedbeZ.setSelected(Boolean.valueOf(ispNacinIzvedbeZS).booleanValue());		
	
        String fs=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_FONT));
        if (!fs.equals ("")) {
           // A stored size not in the list is ignored by the non-editable combo, leaving its first
           // item, 6, selected.
           fontSizeCombo.setSelectedItem(fs);
        } else {
           fontSizeCombo.setSelectedItem(DEFAULT_FONT_SIZE);
           // Writes the default under the bare PR_FONT key, while the read above uses the
           // frame-specific name, which only saveProperties fills in when OK is pressed.
           UserPropertyManager.setUserProperty(PR_FONT, DEFAULT_FONT_SIZE);
        }
        String ps=UserPropertyManager.getUserProperty(parentFrame.getPropertyName(PR_PRORED));
        if (!ps.equals ("")) {
           proredSizeCombo.setSelectedItem(ps);
        } else {
           proredSizeCombo.setSelectedItem(DEFAULT_PRORED_SIZE);
           UserPropertyManager.setUserProperty(PR_PRORED, DEFAULT_PRORED_SIZE);   	
        }				
	}

	/**
	 * Writes each checkbox as "true" or "false" under its frame-specific key, the form
	 * loadProperties parses back.
	 */
	protected void saveProperties() {	
		
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_LOKALNI_MBR), new Boolean(ispLokalniMbr.isSelected()).toString());		
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_RBR_IZLAZ), new Boolean(ispRbrIzlaz.isSelected()).toString());	
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_BR_DANA_ZP), new Boolean(ispBrDanaZP.isSelected()).toString());	
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_KOLOKVIJ), new Boolean(ispKolokvij.isSelected()).toString());		
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_OCJENA_P), new Boolean(ispOcjenaP.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_OCJENJIVAC), new Boolean(ispOcjenjivac.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_DATUM_U), new Boolean(ispDatumU.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_OCJENA_U), new Boolean(ispOcjenaU.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_ISPITIVAC), new Boolean(ispIspitivac.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_NACIN_IZVEDBE), new Boolean(ispNacinIzvedbe.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_SMJER_IZBGRUPA), new Boolean(ispSmjerIzbGrupa.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_CRTA), new Boolean(ispCrta.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_GROUPNAST), new Boolean(ispGroupNast.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_AKTIVANNAST), new Boolean(ispAktivanNast.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_SMJERSORT), new Boolean(ispSmjerSort.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_POTPIS), new Boolean(ispPotpis.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_PROSJEK), new Boolean(ispProsjek.isSelected()).toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_NACIN_IZVEDBE_Z), new Boolean(ispNacinIzvedbeZ.isSelected()).toString());        
        
        
        // Combo items are strings, so toString stores them unchanged, for example "11" for the
        // default font.
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_FONT),fontSizeCombo.getSelectedItem().toString());
        UserPropertyManager.setUserProperty(parentFrame.getPropertyName(PR_PRORED),proredSizeCombo.getSelectedItem().toString());
        // The combo shows labels such as "A-name"; getOznJezik maps the label back to its code
        // "A", or to the first code if no label matches. The code is stored under the bare
        // PR_GROUPNASTVRNAST key and is written even when grouping is unchecked.
        String oznVrNastS=(String)vrNastComboBox.getSelectedItem();
	    strVrNast=vrNastList.getOznJezik(oznVrNastS);
		UserPropertyManager.setUserProperty(PR_GROUPNASTVRNAST,strVrNast);
	}
	
	/**
	 * Two parallel lists loaded once from the database, teaching-type codes and their display
	 * labels, matched by index. It is an inner class because its query reads the enclosing
	 * dialog's sifPred.
	 */
	private class LangList
	{
		private ArrayList<String> oznVrNastList=new ArrayList<String>();
		private ArrayList<String> nazVrNastList=new ArrayList<String>();
		/**
		 * After loading it equals the size of both lists: the number of fetched rows, or 1 when
		 * the fallback entry is used.
		 */
		private int langCount = 0;

		public LangList()
		{ loadVrNast(); }

		/**
		 * Linear search of the labels, returning the code at the same index. After loadVrNast both
		 * lists always hold at least one element, so the get(0) fallback stays in range.
		 */
		public String getOznJezik (String nazJezik)
		{
			for (int i = 0; i < nazVrNastList.size(); i++) {
        		if(nazVrNastList.get(i).equals(nazJezik))
        			return oznVrNastList.get(i);
			}
			return(oznVrNastList.get(0));
		}

		/**
		 * Reverse lookup from code to label, with the same fallback to the first entry when
		 * nothing matches.
		 */
		public String getNazJezik (String oznJezik)
		{
			for (int i = 0; i < oznVrNastList.size(); i++) {
        		if(oznVrNastList.get(i).equals(oznJezik))
        			return(nazVrNastList.get(i));
			}
			return(nazVrNastList.get(0));
				
		}

		/**
		 * Returns the field lists themselves, so a caller that modifies them changes this object's
		 * lookup data.
		 */
		public ArrayList<String> getOznJezikList()
		{ return(oznVrNastList); }

		public ArrayList<String> getNazVrNastList()
		{ return(nazVrNastList); }

		public int getVrNastCount()
		{ return(langCount); }

		/**
		 * Loads the teaching types for the current subject, ordered by rbrVrNast; the two
		 * CharFields receive the code and the label, and rbrVrNast serves only for the ordering.
		 */
		private void loadVrNast()
		{
			DbCursor dbc = new DbCursor ();
			CharField oznVrNast = new CharField ();
			CharField nazVrNast = new CharField ();

			langCount = 0;
			try {
				// sifPred is an int joined into the SQL text; the label column trims the code
				// before joining it with a dash and the name, while the code column is returned as
				// stored.
				dbc.openAndRelease
				(" SELECT vrNastVU.oznVrnast, "
				+" TRIM(vrNastVU.oznVrnast)||'-'||vVrNast.nazVrnast "
				+","
				+" vrNastVU.rbrVrNast "
				+" FROM vrNastVU,vVrNast,optPred "
				+" WHERE vrNastVU.oznVrnast =vVrNast.oznVrnast "
				+" AND vrNastVU.sifVU=optPred.sifVU "
				+" AND vrNastVU.oznVrNast = optPred.oznVrNast "
				+" AND optPred.sifPred = " + sifPred
				+" ORDER BY vrNastVU.rbrVrNast",
				 new WrapperField[]{oznVrNast,nazVrNast});
				
					// Each fetchNext refills the two bound CharFields, so their strings are read
					// into the lists for every row before the next fetch overwrites them.
					while (dbc.fetchNext ()) {
					oznVrNastList.add(oznVrNast.getString());
					nazVrNastList.add(nazVrNast.getString());
					langCount++;
					}
					// bez zapisa u bazi koriste se predavanja
					if (langCount==0) {
						oznVrNastList.add("P");
						nazVrNastList.add("P-Predavanja");
						langCount=1;
					}
			} catch	(SQLException e) {
						// A failure can come after some rows were added, so both lists are cleared
						// before the single "P" fallback, keeping them the same length and
						// langCount at 1.
						oznVrNastList.clear();
						nazVrNastList.clear();					
						oznVrNastList.add("P");
						nazVrNastList.add("P-Predavanja");
						langCount=1;
					}
  		} //loadVrNast


	} //private class LangList
}
