/*
 * Shows a dialog with print options for a written-exam announcement, whose contents depend on two
 * constructor arguments: tipReport chooses which panels and boxes appear, and okGroup decides
 * whether the group-by-course box is shown. The constructor builds the panels and applies
 * defaults. loadProperties then overlays stored choices, before the buttons are added and the
 * window is sized. Choosing two columns clears and disables the local number and separator line
 * boxes and clears the exit number box. Only ok saves the choices; cancel sets the flag read by
 * isCanceled.
 */
package isvu.app.standalone.gui.report.ispit;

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

public class RaspPismeniOglasDialog extends BasicDialog {
  private static final String JEDNA_KOLONA = "1";
  private static final String DVIJE_KOLONE = "2";
  private static final String PREDMET_GROUP = "Grupiranje po predmetu";
  private static final String LOKALNI_MBR = "Lokalni mbr. studenta";
  private static final String CRTA = "Studenti odvojeni crtom";
  private static final String RBR_IZLAZ = "Rbr. izlaska na ispit";

  
  /**
   * Keys for each stored choice; the stored values are the strings "true" or "false".
   */
  public static final String PR_JEDNA_KOLONA =
    "raspPismeniOglasDialog.jednaKolona";
  public static final String PR_DVIJE_KOLONE =
    "raspPismeniOglasDialog.dvijeKolona";
  public static final String PR_PREDMET =
    "raspPismeniOglasDialog.predmet";
  public static final String PR_LOKALNI_MBR =
    "raspPismeniOglasDialog.lokalniMbr";
  public static final String PR_CRTA =
    "raspPismeniOglasDialog.crta";
  public static final String PR_RBR_IZLAZ =
    "raspPismeniOglasDialog.rbrIzlaz";
  

  private JPanel pane1;
  private JPanel pane1a;
  private JPanel pane2;
  private JPanel buttons;

  /**
   * Created with every dialog and always loaded and saved, even when the current tipReport leaves
   * them off the screen.
   */
  private final JCheckBox ispLokalniMbr = new JCheckBox(LOKALNI_MBR, true);
  private final JCheckBox ispCrta = new JCheckBox(CRTA, true);
  private final JCheckBox ispRbrIzlaz = new JCheckBox(RBR_IZLAZ, true);
  /**
   * Created in the constructor and loaded and saved whether or not okGroup shows it.
   */
  private JCheckBox ispPredmetGroup;
  private JRadioButton jednaKolona, dvijeKolone;

  private ButtonGroup group;
  private ButtonGroup pages;
  private JLabel  label = new JLabel("Broj kolona ispisa"),
          label4 = new JLabel("Ispis");
  private boolean canceled = false;

  
  /**
   * tipReport 2 adds the exit number and separator line boxes, tipReport 3 hides both the column
   * and print panels, and okGroup adds the grouping panel. For example, tipReport 3 with okGroup
   * false leaves no option panel at all.
   */
  public RaspPismeniOglasDialog(
    Frame parent, boolean okGroup, int tipReport) {
    super(parent, "Tiskanje oglasa");

    JPanel innerMainPanel = new JPanel();
    innerMainPanel.setLayout(new BoxLayout(innerMainPanel, BoxLayout.Y_AXIS));
    pane1 = new JPanel();
    pane1.setLayout(new BorderLayout());
    pane1.setBorder(BorderFactory.createEtchedBorder());

    group = new ButtonGroup();
    jednaKolona = new JRadioButton(JEDNA_KOLONA, true);
    dvijeKolone = new JRadioButton(DVIJE_KOLONE, false);
    group.add(jednaKolona);
    group.add(dvijeKolone);
    JPanel innerPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    innerPanel1.add(label);
    JPanel innerPanel2 = new JPanel(new BorderLayout());
    innerPanel2.add(jednaKolona, BorderLayout.WEST);
    innerPanel2.add(dvijeKolone, BorderLayout.EAST);
    pane1.add(innerPanel1, BorderLayout.NORTH);
    pane1.add(new Box.Filler(new Dimension(10, 0), new Dimension(10, 0),
                             new Dimension(10, 0)),
              BorderLayout.WEST);
    pane1.add(innerPanel2, BorderLayout.CENTER);

    pane1a = new JPanel();
    pane1a.setLayout(new BorderLayout());
    pane1a.setBorder(BorderFactory.createEtchedBorder());
    
    JPanel innerPanel4 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    innerPanel4.add(label4);
    JPanel innerPanel3 = new JPanel();
    innerPanel3.setLayout(new BoxLayout(innerPanel3, BoxLayout.Y_AXIS));
    innerPanel3.add(ispLokalniMbr);
    // Only tipReport 2 shows the exit number and separator line boxes; for other types the local
    // number box is the sole print option.
    if(tipReport == 2) {
	    innerPanel3.add(ispRbrIzlaz);
	    innerPanel3.add(ispCrta);
    }
    pane1a.add(innerPanel4, BorderLayout.NORTH);
    pane1a.add(new Box.Filler(new Dimension(10, 0), new Dimension(10, 0),
                              new Dimension(10, 0)),
               BorderLayout.WEST);
    pane1a.add(innerPanel3, BorderLayout.CENTER); 

    pane2 = new JPanel();
    pane2.setBorder(BorderFactory.createEtchedBorder());
    pane2.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
    ispPredmetGroup = new JCheckBox(PREDMET_GROUP, true);
    if(okGroup) pane2.add(ispPredmetGroup, BorderLayout.SOUTH);
    // With tipReport 3 neither the column choice nor the print options are shown, though their
    // stored values are still loaded and saved.
    if(tipReport != 3) {
	    innerMainPanel.add(pane1);
	    innerMainPanel.add(pane1a);
    }
    if(okGroup) innerMainPanel.add(pane2);
    // The options sit at the top of the field panel, so extra height from the 400-pixel minimum in
    // pack stays below them.
    fieldPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    fieldPanel.setLayout(new BorderLayout());
    fieldPanel.add(innerMainPanel, BorderLayout.NORTH);


    // Defaults before stored settings: one column, local number and separator line ticked, exit
    // number unticked.
    jednaKolona.setSelected(true);
    ispLokalniMbr.setEnabled(true);
    ispLokalniMbr.setSelected(true);
    ispRbrIzlaz.setEnabled(true);
    ispRbrIzlaz.setSelected(false);
    ispCrta.setEnabled(true);
    ispCrta.setSelected(true); 
    jednaKolona.addActionListener(
      new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      ispLokalniMbr.setEnabled(true);
      ispRbrIzlaz.setEnabled(true);
      ispCrta.setEnabled(true); 
    }});
    // With two columns the exit number box stays enabled but is unticked, while the other two
    // boxes are unticked and disabled; like the one-column listener, this fires only on a user
    // click.
    dvijeKolone.addActionListener(
      new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      ispLokalniMbr.setEnabled(false);
      ispLokalniMbr.setSelected(false);
      ispRbrIzlaz.setEnabled(true);
      ispRbrIzlaz.setSelected(false);
      ispCrta.setEnabled(false); 
      ispCrta.setSelected(false); 
    }});
    loadProperties();
    addOkCancelButtons();
    finishAdd();
    pack();
  }

  /**
   * Raises the packed size to at least 250 wide and 400 high; a packed 300 by 220 becomes 300 by
   * 400.
   */
  public void pack() {
    super.pack();
    Dimension size = getSize();
    if(size.width < 250) size.width = 250;
    if(size.height < 400) size.height = 400;
    setSize(size);
  }

  public void cancel() {
    canceled = true;
    super.cancel();
  }

  public final boolean isCanceled() {
    return canceled;
  }

  /**
   * Saves before delegating, so choices persist only when the user confirms.
   */
  public void ok() {
    saveProperties(); 
    super.ok();
  }
  
  /**
   * A non-empty stored value replaces the default, and Boolean.valueOf reads anything other than
   * "true" (ignoring case) as false.
   */
  protected void loadProperties() {
    String jednaKolonaS = UserPropertyManager.getUserProperty(
      PR_JEDNA_KOLONA);
    if(!jednaKolonaS.equals("")) 
      jednaKolona.setSelected(Boolean.valueOf(jednaKolonaS).booleanValue());
    String dvijeKoloneS = UserPropertyManager.getUserProperty(
      PR_DVIJE_KOLONE);
    if(!dvijeKoloneS.equals(""))
      dvijeKolone.setSelected(Boolean.valueOf(dvijeKoloneS).booleanValue());
    String ispLokalniMbrS = UserPropertyManager.getUserProperty(PR_LOKALNI_MBR);
    if(!ispLokalniMbrS.equals("")) 
      ispLokalniMbr.setSelected(Boolean.valueOf(ispLokalniMbrS).booleanValue());
    String ispCrtaS = UserPropertyManager.getUserProperty(PR_CRTA);
    if(!ispCrtaS.equals("")) 
      ispCrta.setSelected(Boolean.valueOf(ispCrtaS).booleanValue());
    String ispRbrIzlazS = UserPropertyManager.getUserProperty(PR_RBR_IZLAZ);
    if(!ispRbrIzlazS.equals("")) 
      ispRbrIzlaz.setSelected(Boolean.valueOf(ispRbrIzlazS).booleanValue());
    String ispPredmetGroupS = UserPropertyManager.getUserProperty(PR_PREDMET);
    if(!ispPredmetGroupS.equals("")) 
      ispPredmetGroup.setSelected(Boolean.valueOf(ispPredmetGroupS).booleanValue());
    // Reapplies the column rule after loading, because setSelected fires no action event. A stored
    // two-column choice therefore overrides any stored ticks for local number, exit number and
    // separator line.
    if(jednaKolona.isSelected()) {
      ispLokalniMbr.setEnabled(true);
      ispRbrIzlaz.setEnabled(true);
      ispCrta.setEnabled(true);
    } else {
      ispLokalniMbr.setEnabled(false);
      ispLokalniMbr.setSelected(false);
      ispRbrIzlaz.setEnabled(true);
      ispRbrIzlaz.setSelected(false);
      ispCrta.setEnabled(false);
      ispCrta.setSelected(false);
    }
    
  }
  
  /**
   * Stores all six choices as "true" or "false", including boxes that are hidden or disabled in
   * this dialog.
   */
  protected void saveProperties() {
    UserPropertyManager.setUserProperty(PR_JEDNA_KOLONA,
      (new Boolean(jednaKolona.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_DVIJE_KOLONE,
      (new Boolean(dvijeKolone.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_LOKALNI_MBR,
      (new Boolean(ispLokalniMbr.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_CRTA,
      (new Boolean(ispCrta.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_RBR_IZLAZ,
      (new Boolean(ispRbrIzlaz.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_PREDMET,
      (new Boolean(ispPredmetGroup.isSelected())).toString());
  }

}
