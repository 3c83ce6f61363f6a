/*
 * Abstract Swing button for the rule editor's actions: a click runs the subclass's execute,
 * because the constructor registers the button as its own action listener. The constructor also
 * registers it for move drags. When a drag starts, the button hands itself over as both the
 * transferable and the drag-source listener. When the drop ends and dragEnable is set, dragDropEnd
 * moves the dragged button within the funclet's right center toolbar to the position of the
 * component under the drop point, then updates the funclet's UI. That path reads the funclet, so
 * setFunclet must have been called before such a drop.
 */
package plm.grandright.client.action;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import plm.grandright.client.view.AbstractUIFunclet;

/**
 * 功能描述：操作动作UI按键抽象类
 *
 */
public abstract class Action extends JButton implements ActionListener, DragGestureListener,DragSourceListener,Transferable,DropTargetListener {
	private static final long serialVersionUID = -3553375893075534123L;
	/**
	 * 该动作组件所依附的AbstractUIFunclet功能组件的引用
	 */
	private AbstractUIFunclet funclet;

    /**
     * Advertised flavors. getTransferData ignores the requested flavor and returns the button
     * itself, so javaFileListFlavor is only the key that dragDropEnd asks for.
     */
    private DataFlavor[] flavors = {DataFlavor.javaFileListFlavor};
    
    /**
     * False by default: a drag gesture still starts a drag, but dragDropEnd does nothing until
     * setDragEnable(true) is called.
     */
    private boolean dragEnable = false;
	/**
	 * Description : 抽象构造函数
	 * @param text - 名称
	 */
    public Action(String text) {	
        super(text);
        addActionListener(this);
        DragSource ds = DragSource.getDefaultDragSource();
        // Recognizes move drags on this button and reports them to dragGestureRecognized.
        ds.createDefaultDragGestureRecognizer(
            this,DnDConstants.ACTION_MOVE, this);
    }
    
	/**
	 * Description : 执行动作的方法（需要具体组件实现）
	 */
	public abstract void execute();
	
	/**
	 * Description : 实现ActionListener定义的方法
	 */
    public void actionPerformed(ActionEvent e) {
        execute();
    }

    /**
     * Description : 获取该组件所依附的AbstractUIFunclet功能组件的引用
     * @return this.funclet - AbstractUIFunclet 组件引用
     */
	public AbstractUIFunclet getFunclet() {
		return funclet;
	}

	/**
	 * Description : 设置该组件所依附的AbstractUIFunclet功能组件引用
	 * @param funclet - AbstractUIFunclet 组件引用
	 */
	public void setFunclet(AbstractUIFunclet funclet) {
		this.funclet = funclet;
	}

	public boolean isDragEnable() {
		return dragEnable;
	}

	public void setDragEnable(boolean dragEnable) {
		this.dragEnable = dragEnable;
	}
	
	/**
	 * 拖拽结束时，排序
	 */
	@Override
	public void dragDropEnd(DragSourceDropEvent dsde) {
		if(dragEnable){
			try {
				// Gets the dragged Action back from the transferable, since getTransferData
				// returns the source button.
				Object o = dsde.getDragSourceContext().getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
				Point p = dsde.getLocation();
				// Converts the drop's screen location into toolbar coordinates so that
				// findComponentAt can hit-test it.
				SwingUtilities.convertPointFromScreen(p, funclet.getRightMainPanel().getRightCenterToolBar());
				Action a = (Action)funclet.getRightMainPanel().getRightCenterToolBar().findComponentAt(p);
				// The order is captured before the removal, so the target index is counted with
				// the dragged button still present. Dragging A onto D in [A,B,C,D,E]: D's index is
				// 3, removing A gives [B,C,D,E], and inserting at 3 gives [B,C,D,A,E]. Dragging E
				// onto B instead gives [A,E,B,C,D].
				List<Component> l = Arrays.asList(funclet.getRightMainPanel().getRightCenterToolBar().getComponents());
				funclet.getRightMainPanel().getRightCenterToolBar().remove((Action)o);
				funclet.getRightMainPanel().getRightCenterToolBar().add((Action)o,l.indexOf(a));
			} catch (Exception e) {
			}
			// Runs after every drop while dragging is enabled, whether or not the move succeeded.
			funclet.updateUI();
		}
	}

	@Override
	public void dragEnter(DragSourceDragEvent dsde) {
		
	}

	@Override
	public void dragOver(DragSourceDragEvent dsde) {
		
	}

	@Override
	public void dropActionChanged(DragSourceDragEvent dsde) {
		
	}

	@Override
	public void dragExit(DragSourceEvent dse) {
		
	}

	@Override
	public void dragGestureRecognized(DragGestureEvent dge) {
		// Uses the default move cursor and passes this button as the transferable and listener, so
		// its own dragDropEnd receives the end of the drag.
		dge.startDrag(DragSource.DefaultMoveDrop, this,this);
	}

	@Override
	public DataFlavor[] getTransferDataFlavors() {
		return this.flavors;
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		for(DataFlavor df : flavors){
			if(df.equals(flavor))return true;
		}
		return false;
	}

	@Override
	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException {
		// Returns the button for any flavor requested.
		return this;
	}

	@Override
	public void dragEnter(DropTargetDragEvent dtde) {
		
	}

	@Override
	public void dragOver(DropTargetDragEvent dtde) {
		System.out.println();
	}

	@Override
	public void dropActionChanged(DropTargetDragEvent dtde) {
		
	}

	@Override
	public void dragExit(DropTargetEvent dte) {
		
	}

	@Override
	public void drop(DropTargetDropEvent dtde) {
		System.out.println();
	}
    
}
