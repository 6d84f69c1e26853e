/*
 * Shows a dialog with three check boxes for an oral-exam examiner report: local student number, a
 * separator line between students, and grouping by course. The constructor lays them out and sets
 * defaults. loadProperties then overlays stored choices, before the buttons are added and the
 * window is sized. The boxes are independent; no choice enables or disables another. Only ok saves
 * the choices, while cancel sets the flag read by isCanceled.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RaspUsmeniIspitivacDialog extends BasicDialog {
  private static final String LOKALNI_MBR = "Lokalni mbr. studenta";
  private static final String CRTA = "Studenti odvojeni crtom" ;
  private static final String PREDMET_GROUP = "Grupiranje po predmetu";
  
  public static final String PR_LOKALNI_MBR =
    "raspUsmeniIspitivacDialog.lokalniMbr";
  public static final String PR_CRTA =
    "raspUsmeniIspitivacDialog.crta";
   public static final String PR_PREDMET_GROUP =
    "raspUsmeniIspitivacDialog.predmetGroup";
 
  private JPanel pane1;
  private JPanel pane2;
  private JPanel paneGl;
  private final JCheckBox ispCrta = new JCheckBox(CRTA, true);
  private final JCheckBox ispLokalniMbr = new JCheckBox(LOKALNI_MBR, true);
  private final JCheckBox ispPredmetGroup = 
    new JCheckBox(PREDMET_GROUP, true); 
  private JLabel label;
  private boolean canceled = false;

  public RaspUsmeniIspitivacDialog(Frame parent) {
    super(parent, "Tiskanje izvje\u0161taja");
    paneGl = new JPanel();
    paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));
    pane1 = new JPanel();
    pane1.setBorder(BorderFactory.createEtchedBorder());
    pane1.setLayout(new BorderLayout());
    label = new JLabel("Ispis");
    pane1.add(label, BorderLayout.NORTH);
    // Added without a constraint, so the BorderLayout puts it in the center, between the label and
    // the separator line box.
    pane1.add(ispLokalniMbr);
    pane1.add(ispCrta, BorderLayout.SOUTH);
    pane2 = new JPanel();
    pane2.setBorder(BorderFactory.createEtchedBorder());
    pane2.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    pane2.add(ispPredmetGroup, BorderLayout.SOUTH);
    paneGl.add(pane1);
    paneGl.add(pane2);
    fieldPanel.setLayout(new BorderLayout());
    fieldPanel.add(paneGl, BorderLayout.NORTH);
    ispLokalniMbr.setEnabled(true);
    ispLokalniMbr.setSelected(true);
    ispCrta.setEnabled(true);
    ispCrta.setSelected(true);
    ispPredmetGroup.setEnabled(true);
    // Grouping starts unticked here although the box was created ticked; this is the default when
    // no value is stored.
    ispPredmetGroup.setSelected(false);
    loadProperties();
    addOkCancelButtons();
    finishAdd();
    pack();
  }

  /**
   * Raises the packed size to at least 250 by 250 pixels; a packed 180 by 300 becomes 250 by 300.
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
   * Saves before delegating, so the choices persist only when the user confirms.
   */
  public void ok() {
    saveProperties(); 
    super.ok();
  }
  
  /**
   * Only non-empty stored values change a box; any text other than "true" (ignoring case) unticks
   * it.
   */
  protected void loadProperties() {
    String ispLokalniMbrS = UserPropertyManager.getUserProperty(PR_LOKALNI_MBR);
    if(!ispLokalniMbrS.equals("")) 
      ispLokalniMbr.setSelected(Boolean.valueOf(ispLokalniMbrS).booleanValue());
    String ispCrtaS = UserPropertyManager.getUserProperty(PR_CRTA);
    if(!ispCrtaS.equals("")) 
      ispCrta.setSelected(Boolean.valueOf(ispCrtaS).booleanValue());
    String ispPredmetGroupS = UserPropertyManager.getUserProperty(PR_PREDMET_GROUP);
    if(!ispPredmetGroupS.equals("")) 
      ispPredmetGroup.setSelected(Boolean.valueOf(ispPredmetGroupS).booleanValue());
  }
  
  /**
   * Writes the three boxes as "true" or "false" under their keys.
   */
  protected void saveProperties() {
    UserPropertyManager.setUserProperty(PR_LOKALNI_MBR,
      (new Boolean(ispLokalniMbr.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_CRTA,
      (new Boolean(ispCrta.isSelected())).toString());
    UserPropertyManager.setUserProperty(PR_PREDMET_GROUP,
      (new Boolean(ispPredmetGroup.isSelected())).toString());
  }

}
