/*
 * Shows a dialog with print options for an exam announcement: a choice of one or two columns and
 * three check boxes for what to print. The constructor builds the panels and sets defaults.
 * loadProperties then overlays the user's stored choices, before the buttons are added and the
 * window is sized. Choosing two columns clears and disables the local student number box, and
 * loadProperties applies the same rule itself. Only ok writes the choices back through
 * saveProperties; cancel just records a flag that callers read with isCanceled.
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

public class RaspIspitPovOglasDialog extends BasicDialog {
  private static final String JEDNA_KOLONA = "1";
  private static final String DVIJE_KOLONE = "2";
  private static final String ISPITIVAC = "Ispitiva\u010d";
  private static final String OCJENA = "Ocjena iz pismenog";
  private static final String LOKALNI_MBR = "Lokalni mbr. studenta";
  
  /**
   * Keys under which each choice is stored as "true" or "false" in the user properties; they are
   * public, so other classes can use the same keys.
   */
  public static final String PR_JEDNA_KOLONA =
    "raspIspitPovOglasDialog.jednaKolona";
  public static final String PR_DVIJE_KOLONE =
    "raspIspitPovOglasDialog.dvijeKolona";
  public static final String PR_ISPITIVAC =
    "raspIspitPovOglasDialog.ispitivac";
  public static final String PR_OCJENA =
    "raspIspitPovOglasDialog.ocjena";
  public static final String PR_LOKALNI_MBR =
    "raspIspitPovOglasDialog.lokalniMbr";

  private JPanel pane1;
  private JPanel pane2;
  private JPanel buttons;
  private JPanel paneGl;
  private JRadioButton jednaKolona, dvijeKolone;
  private final JCheckBox ispOcjena, ispIspitivac;
  private final JCheckBox ispLokalniMbr = new JCheckBox(LOKALNI_MBR, true);
  private ButtonGroup group;
  private ButtonGroup pages;
  private JLabel label, label2;
  /**
   * Starts false and is set only by cancel, so it stays false after OK or after any close that
   * does not go through cancel.
   */
  private boolean canceled = false;

  public RaspIspitPovOglasDialog(Frame parent) {
    super(parent, "Tiskanje oglasa");
    paneGl = new JPanel();
    paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));
    pane1 = new JPanel();
    pane1.setBorder(BorderFactory.createEtchedBorder());
    pane1.setLayout(new BorderLayout());
    label = new JLabel("Broj kolona ispisa");
    JPanel labelPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    labelPanel1.add(label);
    pane1.add(labelPanel1, BorderLayout.NORTH);
    group = new ButtonGroup();
    jednaKolona = new JRadioButton(JEDNA_KOLONA, false);
    dvijeKolone = new JRadioButton(DVIJE_KOLONE, true);
    group.add(jednaKolona);
    group.add(dvijeKolone);
    JPanel innerPanel1 = new JPanel(new BorderLayout());
    innerPanel1.add(jednaKolona, BorderLayout.WEST);
    innerPanel1.add(dvijeKolone, BorderLayout.EAST);
    // A fixed filler 10 pixels wide on the west side indents the radio buttons under their label.
    pane1.add(new Box.Filler(
      new Dimension(10, 0), new Dimension(10, 0),
      new Dimension(10, 0)),
      BorderLayout.WEST); 
    pane1.add(innerPanel1, BorderLayout.CENTER);
    pane2 = new JPanel(new BorderLayout());
    pane2.setBorder(BorderFactory.createEtchedBorder());
    label2 = new JLabel("Ispis");
    ispOcjena = new JCheckBox(OCJENA, true);
    ispIspitivac = new JCheckBox(ISPITIVAC, true);
    JPanel labelPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    labelPanel2.add(label2);
    pane2.add(labelPanel2, BorderLayout.NORTH);
    pane2.add(new Box.Filler(
      new Dimension(10, 0), new Dimension(10, 0),
      new Dimension(10, 0)),
      BorderLayout.WEST);
    JPanel innerPanel2 = new JPanel();
    innerPanel2.setLayout(new BoxLayout(innerPanel2, BoxLayout.Y_AXIS));
    innerPanel2.add(ispOcjena);
    innerPanel2.add(ispIspitivac);
    innerPanel2.add(ispLokalniMbr);
    pane2.add(innerPanel2, BorderLayout.CENTER);
    paneGl.add(pane1);
    paneGl.add(pane2);
    fieldPanel.add(paneGl, BorderLayout.CENTER);
    fieldPanel.setBorder(nullBorder);
    // Overrides the two-column default given when the radio was created, so before stored settings
    // are applied one column is selected and all three boxes are ticked.
    jednaKolona.setSelected(true);
    ispOcjena.setEnabled(true);
    ispOcjena.setSelected(true);
    ispIspitivac.setEnabled(true);
    ispIspitivac.setSelected(true);
    ispLokalniMbr.setEnabled(true);
    ispLokalniMbr.setSelected(true);
    // These listeners run only on user clicks, not on setSelected, which is why loadProperties
    // applies the same rule itself.
    jednaKolona.addActionListener(
      new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      ispLokalniMbr.setEnabled(true);
    }});
    dvijeKolone.addActionListener(
      new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      ispLokalniMbr.setEnabled(false);
      ispLokalniMbr.setSelected(false);
    }});
    // Stored settings are read after the defaults and listeners exist, and before the buttons are
    // added and the size is fixed.
    loadProperties();
    addOkCancelButtons();
    finishAdd();
    pack();
  }

  /**
   * Keeps the packed size but raises each side to at least 250 pixels; for example a packed size
   * of 200 by 310 becomes 250 by 310.
   */
  public void pack() {
    super.pack();
    Dimension size = getSize();
    if(size.width < 250) size.width = 250;
    if(size.height < 250) size.height = 250;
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
   * Stores the current choices before delegating, so they are saved only when the user confirms.
   */
  public void ok() {
    saveProperties(); 
    super.ok();
  }
  
  /**
   * A stored value overrides a default only when it is not empty, and Boolean.valueOf gives true
   * only for "true" in any case, so any other text unticks the box. Both radios share one group,
   * so selecting one clears the other.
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
    String ispOcjenaS = UserPropertyManager.getUserProperty(PR_OCJENA);
    if(!ispOcjenaS.equals(""))
      ispOcjena.setSelected(Boolean.valueOf(ispOcjenaS).booleanValue());
    String ispIspitivacS = UserPropertyManager.getUserProperty(PR_ISPITIVAC);
    if(!ispIspitivacS.equals("")) 
      ispIspitivac.setSelected(Boolean.valueOf(ispIspitivacS).booleanValue());
    String ispLokalniMbrS = UserPropertyManager.getUserProperty(PR_LOKALNI_MBR);
    if(!ispLokalniMbrS.equals("")) 
      ispLokalniMbr.setSelected(Boolean.valueOf(ispLokalniMbrS).booleanValue());
    // Restores the column rule the listeners would enforce, because setting the radio here fires
    // no action event; with two columns any stored tick for the local number box is discarded.
    if(jednaKolona.isSelected()) {
      ispLokalniMbr.setEnabled(true);
    } else {
      ispLokalniMbr.setEnabled(false);
      ispLokalniMbr.setSelected(false);
    }
    
  }
  
  /**
   * Writes every box as "true" or "false", including the local number box when it is disabled;
   * both radio states are stored even though one decides the other.
   */
  protected void saveProperties() {
    UserPropertyManager.setUserProperty(PR_JEDNA_KOLONA,
      (new Boolean(jednaKolona.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_DVIJE_KOLONE,
      (new Boolean(dvijeKolone.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_OCJENA,
      (new Boolean(ispOcjena.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_ISPITIVAC,
      (new Boolean(ispIspitivac.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_LOKALNI_MBR,
      (new Boolean(ispLokalniMbr.isSelected())).toString());
  }

}
