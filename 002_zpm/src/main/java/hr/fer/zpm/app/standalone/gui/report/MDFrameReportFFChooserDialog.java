/*
 * Shows a form and its child forms as a checkbox tree, with each form's visible fields as leaves,
 * and lets the user tick fields for a flat report. Child forms are found recursively by comparing
 * each form's master form with the current one. A checking listener clears any ticked form node
 * and, when a leaf is ticked, clears ticked leaves outside the branch that leads to it. It
 * compares TreePath strings as prefixes. Once the dialog closes, getCheckedFFNames,
 * getCheckedFormNames and userCanceled report the result.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;

import eu.essilab.lablib.checkboxtree.CheckboxTree;
import eu.essilab.lablib.checkboxtree.CheckboxTreeCellRenderer;
import eu.essilab.lablib.checkboxtree.TreeCheckingEvent;
import eu.essilab.lablib.checkboxtree.TreeCheckingListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**Dijalog za odabir form-fieldova iz masterova za izvjestaj.*/
public class MDFrameReportFFChooserDialog extends BasicDialog {

  /**
   * Set only by cancel; OK leaves it false.
   */
  protected boolean canceled = false;
  /**
   * Created at field initialisation so the constructor can attach the listener and model to it.
   */
  protected CheckboxTree cbt = new CheckboxTree();

  public MDFrameReportFFChooserDialog(BasicInternalFrame parent, String title,
      ClassicForm form, List<ClassicForm> forms) {
    super(parent.getMainFrame(), title);

    JLabel lbl = new JLabel(
        "<html>Stavite kva\u010dicu kraj svakog podatka kojeg \u017eelite u izvje\u0161taju."
            + "<br/><br/>"
            + "Napomena: mogu\u0107e je uklju\u010diti samo podatke iz hijerarhijski povezanih okvira. "
            + "Ozna\u010deni podaci koji su izvan slijeda okvira u kojem ozna\u010davate trenutni podatak "
            + "\u0107e biti automatski odzna\u010deni." + "<br/><br/>" + "</html>");

    cbt.setAutoscrolls(true);
    // Reacts only to newly checked paths: a ticked form node is unticked again, and a ticked leaf
    // triggers the branch check.
    cbt.addTreeCheckingListener(new TreeCheckingListener() {
      @Override
      public void valueChanged(TreeCheckingEvent e) {
        if (e.isCheckedPath()) {
          if (((DefaultMutableTreeNode) e.getPath()
              .getLastPathComponent()).isLeaf()) {
            provjeraOznacenihPathova(e.getPath());
          } else {
            cbt.removeCheckingPath(e.getPath());
          }
        }
      }
    });

    // The model must exist before expandAll, so every form and field is visible from the start.
    populateTree(form, forms);
    cbt.expandAll();

    DefaultTreeSelectionModel treeSelectionModel = new DefaultTreeSelectionModel();

    // Clears the selection on every change so rows never stay highlighted; only the check marks
    // carry meaning.
    treeSelectionModel
        .addTreeSelectionListener(e -> treeSelectionModel
            .clearSelection());

    cbt.setSelectionModel(treeSelectionModel);

    // The library renderer is kept and wrapped so that only the icon is changed.
    final CheckboxTreeCellRenderer defaultRenderer = cbt.getCellRenderer();

    // renderer bez ikona cvorova
    CheckboxTreeCellRenderer checkboxTreeCellRenderer = new CheckboxTreeCellRenderer() {
      @Override
      public Component getTreeCellRendererComponent(JTree jTree, Object value,
          boolean selected, boolean expanded, boolean leaf, int row,
          boolean hasFocus) {
        Component renderer = defaultRenderer
            .getTreeCellRendererComponent(jTree, value, selected, expanded,
                leaf, row, hasFocus);
        // Assumes the default renderer returns a panel holding the check box first and the label
        // second; any other layout makes these casts fail.
        JPanel panel = (JPanel) renderer;

        JCheckBox chk = (JCheckBox) panel.getComponent(0);
        JLabel label = (JLabel) panel.getComponent(1);

        label.setIcon(null);

        return renderer;
      }

      // Delegates hit-testing so clicks on the check box still toggle it.
      @Override
      public boolean isOnHotspot(final int x, final int y) {
        return defaultRenderer.isOnHotspot(x, y);
      }
    };
    cbt.setCellRenderer(checkboxTreeCellRenderer);

    JScrollPane scp = new JScrollPane(cbt);

    fieldPanel.setLayout(new BorderLayout());

    fieldPanel.add(lbl, BorderLayout.NORTH);
    fieldPanel.add(scp, BorderLayout.CENTER);

    addOkCancelButtons();

    finishAdd();

    pack();
    // Set after pack, this fixed size of 450 by 750 replaces the packed size.
    setSize(450, 750);
  }

  /**Odznacava oznacene podatke koji nisu u istom slijedu okvira kao upravo oznaceni.*/
  private void provjeraOznacenihPathova(TreePath sadOznaceni) {
    // A root path has no parent, so no other paths are cleared.
    if (sadOznaceni.getParentPath() == null) {
      return;
    }

    String filter;
    // For a leaf, the filter is its parent path string. For example, ticking a field under [Order,
    // Item] gives filter "[Order, Item]". A checked leaf under [Order] compares "[Order" and
    // stays, but one under [Order, Payment] matches neither prefix and is cleared.
    if (((DefaultMutableTreeNode) sadOznaceni.getLastPathComponent()).isLeaf()) {
      filter = sadOznaceni.getParentPath().toString();
    } else{
      filter = sadOznaceni.toString();
    }

    // A checked root path has no parent path and is skipped.
    TreePath[] sviOznaceni = cbt.getCheckingPaths();
    for (TreePath treePath : sviOznaceni) {
      if (treePath.getParentPath() == null) {
        continue;
      }
      String oznaceniParent = treePath.getParentPath().toString();

      // usporedba bez zavrsne zagrade iz TreePath.toString()
      if (!filter.startsWith(oznaceniParent.substring(0, oznaceniParent
          .length() - 1))
          && !oznaceniParent.startsWith(filter.substring(0, filter
              .length() - 1))) {
        cbt.removeCheckingPath(treePath);
      }
    }

  }

  private void populateTree(ClassicForm form, List<ClassicForm> forms) {
    // The given form becomes the root.
    DefaultTreeModel model = new DefaultTreeModel(addSubnodes(form, forms));

    cbt.setModel(model);
  }

  /**
   * A form with no visible fields and no child forms gets no children, so the tree treats it as a
   * leaf.
   */
  private DefaultMutableTreeNode addSubnodes(ClassicForm form,
      List<ClassicForm> forms) {
    DefaultMutableTreeNode node = new FFTreeNode(form.getReportLongName(), form.getFullName()); 
    List<FormField> ffields = form.getVisibleFormFields().getList();
    Iterator<FormField> ffIterator = ffields.iterator();
    while (ffIterator.hasNext()) {
      FormField ff = ffIterator.next();
      DefaultMutableTreeNode subnode = new FFTreeNode(ff.getReportLongName(), ff.getFullName()); 
      node.add(subnode);
    }
    Iterator<ClassicForm> formIterator = forms.iterator();

    while (formIterator.hasNext()) {
      ClassicForm childForm = formIterator.next();

      // Identity comparison: only forms whose master is this exact object become its children.
      if (childForm.getMasterForm() == form) {
        node.add(addSubnodes(childForm, forms));
      }
    }
    return node;
  }

  /**Metoda koja se poziva klikom na OK.*/
  @Override
  public void ok() {
    super.ok();
  }

  /**Cancel - biljezi da je korisnik odustao. */
  @Override
  public void cancel() {
    canceled = true;
    super.cancel();
  }

  /**@return true ako je korisnik kliknuo cancel.*/
  public boolean userCanceled() {
    return canceled;
  }

  /**
   * Every node on each checked path is scanned, but only leaves add their full names; every node
   * is an FFTreeNode, so the cast holds.
   */
  public List<String> getCheckedFFNames(){
    List<String> retList = new ArrayList<String>();
    TreePath[] paths = cbt.getCheckingPaths();
    for (TreePath treePath : paths) {
      Object[] nodes = treePath.getPath();
      for (Object o : nodes) {
        FFTreeNode node = (FFTreeNode) o;
        if(node.isLeaf()){
          retList.add(node.getFullFFName());
        }
      }
    }
    return retList;
  }
  
  /**
   * I roditelji odabranih cvorova-podataka.
   */
  public List<String> getCheckedFormNames(){
    // Greying paths lead to forms that have some but not all descendants ticked. Each form is
    // added once, in the order it is first seen.
    List<String> retList = new ArrayList<String>();
    TreePath[] paths = cbt.getGreyingPaths();
    for (TreePath treePath : paths) {
      Object[] nodes = treePath.getPath();
      for (Object o : nodes) {
        FFTreeNode node = (FFTreeNode) o;
        if(!node.isLeaf() && !retList.contains(node.getFullFFName())){
          retList.add(node.getFullFFName());
        }
      }
    }
    paths = cbt.getCheckingPaths();
    for (TreePath treePath : paths) {
      Object[] nodes = treePath.getPath();
      for (Object o : nodes) {
        FFTreeNode node = (FFTreeNode) o;
        if(!node.isLeaf() && !retList.contains(node.getFullFFName())){
          retList.add(node.getFullFFName());
        }
      }
    }
    return retList;
  }
  /**
   * Prosiren DefaultMutableTreeNode sa poljem za puno ime polja/forme.
   */
  private class FFTreeNode extends DefaultMutableTreeNode{

    /**Puno ime polja ili forme.*/
    private String fullFFName;
    
    /**
     * Novi cvor s imenom koje se ispisuje i punim imenom polja ili forme.
     * @param userObject ime koje se ispisuje
     * @param fullFFName puno ime polja ili forme
     */
    private FFTreeNode(Object userObject, String fullFFName){
      // A blank display name is shown as a placeholder; the full name is kept as given.
      super(userObject.toString().equals("") ? 
          "<podatak bez imena>" : userObject);
      this.fullFFName = fullFFName;
    }
    /**@return puno ime polja ili forme.*/
    public String getFullFFName() {
      return fullFFName;
    }
    /**
     * @param fullFFName puno ime polja ili forme.
     */
    public void setFullFFName(String fullFFName) {
      this.fullFFName = fullFFName;
    }
  }
}
