/*
 * Dialog for options when printing a notice: one or two columns, and check boxes for showing the
 * student's local number and for separating students with a line. The choices are read from user
 * properties when the dialog opens and written back only on OK. Choosing two columns disables and
 * clears both check boxes. After the dialog closes, the caller reads isCanceled to tell Cancel
 * from OK.
 */
package isvu.app.standalone.gui.report.kontpracenje;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RaspProvjeraKPOglasDialog extends BasicDialog  {

    /**
     * Radio button captions for the column count.
     */
    public static final String JEDNA_KOLONA = "1";
    public static final String DVIJE_KOLONE = "2";
	
	private static final String LOKALNI_MBR = "Lokalni mbr. studenta";
	private static final String CRTA = "Studenti odvojeni crtom";
	
	/**
	 * User property keys under which the choices are stored between runs.
	 */
	public static final String PR_JEDNA_KOLONA = "raspProvjeraKPOglasDialog.jednaKolona";
    public static final String PR_DVIJE_KOLONE = "raspProvjeraKPOglasDialog.dvijeKolone";
    public static final String PR_LOKALNI_MBR = "raspProvjeraKPOglasDialog.lokalniMbr";
    public static final String PR_CRTA = "raspProvjeraKPOglasDialog.crta";

    private JPanel pane1;
    private JPanel pane2;
    private JPanel buttons;
    private JPanel paneGl;
   
    private JRadioButton jednaKolona;
    private JRadioButton dvijeKolone;
    private ButtonGroup group; 
    private ButtonGroup pages; 
    
    private JLabel label;
    private JLabel label2;
    
    /**
     * Both start selected; loadProperties may later clear them.
     */
    private final JCheckBox ispLokalniMbr = new JCheckBox(LOKALNI_MBR, true);
    private final JCheckBox ispCrta = new JCheckBox(CRTA, true);
        
    /**
     * Set only by cancel, so it stays false after OK.
     */
    private boolean canceled = false;
    
    public RaspProvjeraKPOglasDialog(Frame parent, int tipReport) {
        super(parent, "Tiskanje oglasa");

        paneGl = new JPanel();
        paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));

        pane1 = new JPanel();
        pane1.setBorder(BorderFactory.createEtchedBorder());
        pane1.setLayout(new BorderLayout());

        label = new JLabel("Broj kolona ispisa");
        pane1.add(label, BorderLayout.NORTH);

        group = new ButtonGroup();
        
        jednaKolona = new JRadioButton(JEDNA_KOLONA, false);
        dvijeKolone = new JRadioButton(DVIJE_KOLONE, true);
        
        group.add(jednaKolona);
        group.add(dvijeKolone);
        
        pane1.add(jednaKolona, BorderLayout.WEST);
        pane1.add(dvijeKolone, BorderLayout.EAST);
        
        pane2 = new JPanel();
        pane2.setBorder(BorderFactory.createEtchedBorder());
        pane2.setLayout(new BorderLayout());

        label2 = new JLabel("Ispis");
        JPanel labelPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT,5,0));
        labelPanel2.add(label2);
        pane2.add(new Box.Filler(new Dimension(10,0),new Dimension(10,0),new Dimension(10,0)), BorderLayout.WEST);
        
        JPanel innerPanel2 = new JPanel();
        innerPanel2.setLayout(new BoxLayout(innerPanel2,BoxLayout.Y_AXIS));
        innerPanel2.add(ispLokalniMbr);
        // The dividing-line box is shown only for report type 2, but its state is still loaded and
        // saved for every type.
        if(tipReport==2){
        	innerPanel2.add(ispCrta);
        }

        pane2.add(label2,BorderLayout.NORTH);
        pane2.add(innerPanel2,BorderLayout.CENTER);
                
        paneGl.add(pane1);
        paneGl.add(pane2);

        fieldPanel.add(paneGl, BorderLayout.CENTER);
        fieldPanel.setBorder(nullBorder);
        
        ispLokalniMbr.setEnabled(true);
        ispLokalniMbr.setSelected(true);
        ispCrta.setEnabled(true);
        ispCrta.setSelected(true);
        
        jednaKolona.addActionListener
       (
    		   new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ispLokalniMbr.setEnabled(true);
            		ispCrta.setEnabled(true);
				}        	   
               }
       );
        
        dvijeKolone.addActionListener
       (
    		   new ActionListener() {
				// Two columns leaves no room for these options, so they are cleared as well as
				// disabled.
				public void actionPerformed(ActionEvent e) {
					ispLokalniMbr.setEnabled(false);
					ispLokalniMbr.setSelected(false);
            		ispCrta.setEnabled(false);
            		ispCrta.setSelected(false);
				}        	   
               }
       );

		// Called after the buttons exist. setSelected fires no ActionEvent, so loadProperties
		// reapplies the enabling rules itself.
		loadProperties();

		addOkCancelButtons();
		finishAdd();
		pack();
    }
    
  // minimalna velicina prozora je 250x150 px
    @Override
	public void pack() {
		// The size is read after super.pack so the layout's preferred size is known before the
		// minimum is applied.
		super.pack();
		Dimension size = getSize();
		if (size.width < 250) size.width = 250;
		if (size.height < 150) size.height = 150;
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
    public void ok()	{
		// Choices are stored before the base OK handling runs, so they persist even if the dialog
		// is disposed there.
		saveProperties();
		super.ok();
    }

	protected void loadProperties() {

		// dohvatiti sve parametre i setirati ih

		String jednaKolonaS = UserPropertyManager.getUserProperty(RaspProvjeraKPOglasDialog.PR_JEDNA_KOLONA);
		// An empty stored value keeps the button's current state; Boolean.valueOf gives true only
		// for "true", ignoring case.
		if (!jednaKolonaS.equals("")) jednaKolona.setSelected(Boolean.valueOf(jednaKolonaS));

		String dvijeKoloneS = UserPropertyManager.getUserProperty(RaspProvjeraKPOglasDialog.PR_DVIJE_KOLONE);
		if (!dvijeKoloneS.equals("")) dvijeKolone.setSelected(Boolean.valueOf(dvijeKoloneS));

		String ispCrtaS = UserPropertyManager.getUserProperty(RaspProvjeraKPOglasDialog.PR_CRTA);
		if (!ispCrtaS.equals("")) ispCrta.setSelected(Boolean.valueOf(ispCrtaS));
		
		// With no stored values two columns stays selected, so the first opening shows both check
		// boxes disabled and cleared.
		if(jednaKolona.isSelected()){
			ispLokalniMbr.setEnabled(true);
    		ispCrta.setEnabled(true);
		} else {
			ispLokalniMbr.setEnabled(false);
			ispLokalniMbr.setSelected(false);
    		ispCrta.setEnabled(false);
    		ispCrta.setSelected(false);
		}
	}

	/**
	 * Each choice is saved as "true" or "false", the same form loadProperties reads back.
	 */
	protected void saveProperties() {

		// spremiti sve parametre
		
		UserPropertyManager.setUserProperty(RaspProvjeraKPOglasDialog.PR_JEDNA_KOLONA,
				 new Boolean(jednaKolona.isSelected()).toString());
		UserPropertyManager.setUserProperty(RaspProvjeraKPOglasDialog.PR_DVIJE_KOLONE,
				 new Boolean(dvijeKolone.isSelected()).toString());
		
		UserPropertyManager.setUserProperty(RaspProvjeraKPOglasDialog.PR_LOKALNI_MBR,
				 new Boolean(ispLokalniMbr.isSelected()).toString());		
		UserPropertyManager.setUserProperty(RaspProvjeraKPOglasDialog.PR_CRTA,
				 new Boolean(ispCrta.isSelected()).toString());
	}

}
