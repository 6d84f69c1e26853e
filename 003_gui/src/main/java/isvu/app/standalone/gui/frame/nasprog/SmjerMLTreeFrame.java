/*
 * Adds a tree of the current element and its subordinate elements to the inherited element form
 * and study-group list. init() builds the base forms, creates the tree and sets its per-type icons
 * and menus. It then binds the tree to the element form, so a refetch queries the element view for
 * the element shown in the form and for every element of the current institution. The two forms
 * are stacked in an inner split pane, and the tree sits below them in an outer one.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.tree.TreeComponent;
import hr.fer.zpm.app.standalone.gui.tree.TreeComponentDataProvider;
import hr.fer.zpm.app.standalone.gui.tree.TreeComponentListener;

import isvu.app.standalone.gui.util.Globals;

import java.sql.SQLException;

/**
 * Element strukture studija - tree.<br>
 * 
 */
public class SmjerMLTreeFrame extends SmjerMLFrame {

  protected TreeComponent tree;

  @Override
  protected void init() {
    super.init(false);
    tree = new TreeComponent("studVUTree", "Element i njemu podređeni elementi");
    initTree();
    tree.bindToForm(smjerMLForm, new TreeComponentDataProvider() {
      public void refetchData(TreeComponent treeComponent) {
        try {
          // The root is the element whose code the form currently holds, while the second query
          // loads all elements of the institution in Globals.temUstanova along with their parent
          // codes. The type column is cast to one character so it matches the node-type keys "1"
          // to "6".
          treeComponent.fetchRootWithNodeType("select sifsmjer, nazsmjer, siftipsmjer::char(1) from vsmjer " +
          		" where sifsmjer = " + smjerMLForm.getFormField("F.sifSmjer").getWrapperField().getIntValue() + 
          		" and sifvu = " + Globals.temUstanova.sifOrgJed.getIntValue());
          treeComponent.fetchDataWithNodeTypes("select sifsmjer, sifnadsmjer, nazsmjer, siftipsmjer::char(1) from vsmjer " +
              " where sifvu = " + Globals.temUstanova.sifOrgJed.getIntValue());
        } catch (SQLException e) {
          // SQL errors are only printed here, not rethrown.
          e.printStackTrace();
        }
      }
    });
    SplitFrameContainer sp1 = new SplitFrameContainer(1);
    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(smjerMLForm);
    sp2.addBottomFrameComponent(studijGrupaStudijListaForm);
    sp1.addTopFrameComponent(sp2);
    sp1.addBottomFrameComponent(tree);

    this.addFrameComponent(sp1);

  }

  private void initTree() {
    // Each node type from "1" to "6" gets an icon, and the finish call closes icon registration
    // before any menus are added.
    tree.addNodeTypeIconBinding("1", GUIApplicationContext.getSystemIcon("delete.gif"));
    tree.addNodeTypeIconBinding("2", GUIApplicationContext.getSystemIcon("bulb.gif"));
    tree.addNodeTypeIconBinding("3", GUIApplicationContext.getSystemIcon("cut.gif"));
    tree.addNodeTypeIconBinding("4", GUIApplicationContext.getSystemIcon("paste.gif"));
    tree.addNodeTypeIconBinding("5", GUIApplicationContext.getSystemIcon("copy.gif"));
    tree.addNodeTypeIconBinding("6", GUIApplicationContext.getSystemIcon("print.gif"));
    tree.finishAddNodeTypeIconBinding();

    // Types 2 and 3 get two menu items each, types 1 and 6 get one, and types 4 and 5 get none.
    tree.addNodeTypeMenuBinding("1", "noviSmjer", "Dodaj novi smjer");
    tree.addNodeTypeMenuBinding("2", "novoUsmjerenje", "Dodaj novo usmjerenje");
    tree.addNodeTypeMenuBinding("2", "brisanjeSmjera", "Obriši smjer");
    tree.addNodeTypeMenuBinding("3", "noviModul", "Dodaj novi modul");
    tree.addNodeTypeMenuBinding("3", "brisanjeUsmjerenja", "Obriši usmjerenje");
    tree.addNodeTypeMenuBinding("6", "brisanjeModula", "Obriši modul");
    tree.finishAddNodeTypeMenuBinding();
    
    // Listeners

    tree.addTreeComponentListener(new TreeComponentListener() {
      public void nodeClicked(Integer key, String type) {
      }

      // Every menu item, whatever its menuId, only identifies the clicked node.
      public void nodeMenuItemClicked(Integer nodeKey, String nodeType, String menuId) {
        tree.identifyNode(nodeKey);        
      }
      
    });
  }

}
