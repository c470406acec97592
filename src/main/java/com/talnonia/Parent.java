/*
 * Runs one Ludo colour's four pieces on a scene2d board. The constructor places the pieces in one
 * of four home corners. moveParticular animates a piece one cell at a time along its colour's path
 * list, re-calling itself from action callbacks until the count runs out. At the last cell it runs
 * cutTheEnemy, which may send an enemy back through startReverse; otherwise it handles finishing,
 * ranking and the turn through changeTurn. The checkmorethanone methods scan every Parent in the
 * shared static parentObj array to shrink and offset pieces sharing a cell.
 */
package com.talnonia;

import static com.common.GameHundred.TOTAL;
import static com.common.GameHundred.height;
import static com.common.GameHundred.soundCut;
import static com.common.GameHundred.soundFinal;
import static com.common.GameHundred.width;
import static com.talnonia.LudoPlayScreen.DICE;
import static com.talnonia.LudoPlayScreen.TURN;
import static com.talnonia.LudoPlayScreen.alplayer1Points;
import static com.talnonia.LudoPlayScreen.alplayer2Points;
import static com.talnonia.LudoPlayScreen.alplayer3Points;
import static com.talnonia.LudoPlayScreen.alplayer4Points;
import static com.talnonia.LudoPlayScreen.alspecialpos;
import static com.talnonia.LudoPlayScreen.block;
import static com.talnonia.LudoPlayScreen.changeTurn;
import static com.talnonia.LudoPlayScreen.finishcounter;
import static com.talnonia.LudoPlayScreen.font;
import static com.talnonia.LudoPlayScreen.groupCommon;
import static com.talnonia.LudoPlayScreen.imgEnd;
import static com.talnonia.LudoPlayScreen.parentObj;
import static com.talnonia.LudoPlayScreen.playObj;
import static com.talnonia.LudoPlayScreen.startx;
import static com.talnonia.LudoPlayScreen.starty;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.common.GameHundred;
import com.velrenia.screen.LoadingScreen;

import java.util.ArrayList;

public class Parent {
	/**
	 * Number of this colour's pieces that have reached the final cell; at four the colour is done
	 * and gets a rank.
	 */
	int CHILD_FINISH;
	/**
	 * Count of pieces out on the board; it is lowered here when a piece finishes or is sent home,
	 * and when it is zero anyOneActive calls changeTurn(true).
	 */
	int CHILD_ACTIVE_NOW;
	public boolean isAllChildRed;
	/**
	 * Finishing place, copied from finishcounter when the fourth piece arrives.
	 */
	public byte rank;
	
	Player child[] = new Player[4];
	float sizew = block;
	/**
	 * Piece height taken as 1.33 blocks; the constructor uses fractions of it to lift home spots
	 * vertically.
	 */
	float sizeh = block*1.33f;
	/**
	 * Selects the path list: 0 to 2 map to alplayer1Points to alplayer3Points, and any other value
	 * falls to alplayer4Points.
	 */
	int type;
	public int sixChecking[];
	/**
	 * POS picks the home corner: 0 and 3 use rows 13 and 11 below starty, 1 and 2 use rows 4 and
	 * 2; 0 and 1 use columns 1 and 3, 2 and 3 use columns 10 and 12. Pieces 0 to 3 go round that
	 * 2x2 square in order, and a POS outside 0 to 3 leaves every piece at 0,0.
	 */
	public Parent(int type,Group gg,String name,AssetManager manager,int POS) {
		this.type = type;
		sixChecking = new int[]{0,0};
		float xx=0;
		float yy=0;
		
		for (int i = 0; i < child.length; i++) {
			if(POS == 0) {
				if(i==0) {xx=block*1+block*0.46f;yy=starty-block*13-sizeh*0.42f;}
				else if(i==1) {xx=block*1+block*0.46f;yy=starty-block*11-sizeh*0.42f;}
				else if(i==2) {xx=block*3+block*0.46f;yy=starty-block*11-sizeh*0.42f;}
				else if(i==3) {xx=block*3+block*0.46f;yy=starty-block*13-sizeh*0.42f;}
			}else if(POS == 1) {
				if(i==0) {xx=block*1+block*0.46f;yy=starty-block*4-sizeh*0.31f;}
				else if(i==1) {xx=block*1+block*0.46f;yy=starty-block*2-sizeh*0.31f;}
				else if(i==2) {xx=block*3+block*0.46f;yy=starty-block*2-sizeh*0.31f;}
				else if(i==3) {xx=block*3+block*0.46f;yy=starty-block*4-sizeh*0.31f;}
			}else if(POS == 2) {
				if(i==0) {xx=block*10+block*0.6f;yy=starty-block*4-sizeh*0.31f;}
				else if(i==1) {xx=block*10+block*0.6f;yy=starty-block*2-sizeh*0.31f;}
				else if(i==2) {xx=block*12+block*0.53f;yy=starty-block*2-sizeh*0.31f;}
				else if(i==3) {xx=block*12+block*0.53f;yy=starty-block*4-sizeh*0.31f;}
			}else if(POS == 3) {
				if(i==0) {xx=block*10+block*0.6f;yy=starty-block*13-sizeh*0.42f;}
				else if(i==1) {xx=block*10+block*0.6f;yy=starty-block*11-sizeh*0.42f;}
				else if(i==2) {xx=block*12+block*0.53f;yy=starty-block*11-sizeh*0.42f;}
				else if(i==3) {xx=block*12+block*0.53f;yy=starty-block*13-sizeh*0.42f;}
			}
			child[i] = new Player(xx, yy, i, this);
			child[i].group = gg;
			// The stored x is board-relative, so startx is added only when placing the image,
			// which is one block square and touchable for the listener added next.
			child[i].img = GetActors.getImage(gg, name+".png", child[i].x+startx, child[i].y, block*1, block*1, 1, 1, true, Touchable.enabled, manager);
			child[i].addMyListener();
		}
	}
	
	public void moveParticular(final Player p,final ArrayList<Points> al,int runningTime) {
		// Step 56 is the cap and the home cell; once there a call still animates but no longer
		// advances, so the path list needs at least 57 entries.
		if(p.step<56)
			p.step++;
		System.out.println( p.step+" size value "+al.size());
		p.img.setScale(1);
		// The target converts grid row i and column j to pixels as x = j*block+startx and y =
		// starty-i*block-block; with block 40, startx 10 and starty 600, cell i 2, j 3 gives 130,
		// 480.
		p.img.addAction(
				Actions.sequence(Actions.moveTo(al.get(p.step).j*block+startx+p.img.getWidth()*0, starty-al.get(p.step).i*block-p.img.getHeight()*0-block+startx*0, 0.2f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								// Position and grid cell are written only after the tween ends, so
								// cutTheEnemy and the stacking checks see the cell the piece
								// actually reached.
								p.x = (al.get(p.step).j*block+startx+p.img.getWidth()*0);
								p.y = (starty-al.get(p.step).i*block-p.img.getHeight()*0-block+startx*0);
								p.i = al.get(p.step).i;
								p.j = al.get(p.step).j;
							}
						}),
						Actions.delay(0.1f),
						Actions.run(new Runnable() {
							
							@Override
							public void run() {
								boolean isCut=false;
								if(p.step<al.size()) {
								// Each call moves one cell, so a runningTime of n moves n+1 cells,
								// each hop waiting for the previous tween and delay.
								if(runningTime>0) {
									moveParticular(p, al, runningTime-1);
								}else {
									System.out.println( "parent "+TURN+" all step has been completed current step "+p.step);
										// Only the final cell can cut; on a true result this
										// branch does no turn handling, and the reversing enemy's
										// callback in startReverse calls changeTurn(false)
										// instead.
										isCut = cutTheEnemy(p);
										if(!isCut) {
										System.out.println(" no enemy found so normally working "+p.step);	
										for (int i = 0; i < 4; i++) {
											System.out.println();
										}
										// piece has reached home
										if(p.step>55) {
											if(!GameHundred.isSoundPause)
										soundFinal.play();
										System.out.println(" has been red ------------>>>>");
										// The finished piece blinks forever and is shrunk and
										// nudged right by 0.15 of its width.
										p.img.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(1),Actions.fadeIn(1))));
										p.isFinished = true;
										p.parent.CHILD_ACTIVE_NOW--;
										p.parent.CHILD_FINISH++;
										p.img.setScale(0.75f);
										p.img.setPosition(p.img.getX()+p.img.getWidth()*0.15f, p.img.getY());
										System.out.println("TOTAL INVOLVE "+TOTAL+" active and finish "+p.parent.CHILD_ACTIVE_NOW+"     "+p.parent.CHILD_FINISH);
										// When the fourth piece finishes, the colour takes the
										// next rank and gets a crown and rank label at its first
										// piece's home spot. Once TOTAL-1 colours hold ranks, for
										// example the third to finish when TOTAL is 4,
										// playObj.passWork runs instead of changing turn.
										if(p.parent.CHILD_FINISH>=4) {
											finishcounter++;
											p.parent.isAllChildRed = true;
											p.parent.rank=finishcounter;
											if(imgEnd!=null && !imgEnd.isVisible())
												imgEnd.setVisible(true);
											GetActors.getImage(groupCommon, LoadingScreen.strPkg+"crown.png", p.parent.child[0].defx, p.parent.child[0].defy, width*0.23f, width*0.17f, 1, 1, true, Touchable.disabled);
											GetActors.getLabel(groupCommon, finishcounter+"", font, Color.GREEN, p.parent.child[0].defx+width*0.07f, p.parent.child[0].defy+height*0.175f, block, block, true, Touchable.disabled, false, Align.top);
											if(TOTAL-1==finishcounter) {
												playObj.passWork();
											}else {
												checkmorethanone(p);
												changeTurn(true);
											}
										}else {
											checkmorethanone(p);
											changeTurn(false);
	
										}
										}else {
											checkmorethanone(p);
											// An ordinary landing passes DICE!=6, so a six gives
											// false, the same argument a finish or a cut leads to,
											// and any other roll gives true.
											changeTurn(DICE!=6);
	
										}
									}
								}
								}	
							}
						})
						)
				);
		
	}
	
	public void touch(Touchable t) {
		// Finished pieces are skipped, so they keep whatever touchable state they had.
		for (int j = 0; j < child.length; j++) {
			if(child[j]!=null && !child[j].isFinished && child[j].img!=null)
			child[j].img.setTouchable(t);
		}
	}
	
	public void anyOneActive() {
		// Called to check for a colour with nothing on the board; in that case changeTurn(true) is
		// the only outcome.
		if(CHILD_ACTIVE_NOW == 0) {
			changeTurn(true);
		}
	}
	
	
	 /**
	  * For each other active unfinished piece, the inner scan counts every active unfinished piece
	  * except p on that same cell, itself included. The first match is reset to full size at the
	  * cell origin; from the second on, the first shrinks to 0.75 and each later one shrinks and
	  * shifts right by (n-1)*0.11 blocks. With three pieces A, B, C on one cell, they sit at 0,
	  * 0.11 and 0.22 blocks.
	  */
	 public void checkmorethanoneRunningTime(Player p,int j) {
		 Player first = null;
		if(p!=null) {
			for (int i1 = 0; i1 < parentObj.length; i1++) {
				for (int i = 0; i < 4; i++) {
					int n=0;
					if(parentObj[i1]!=null && parentObj[i1].child[i]!=null && parentObj[i1].child[i]!=p && parentObj[i1].child[i].isActive && !parentObj[i1].child[i].isFinished) {
						for (int i11 = 0; i11 < parentObj.length; i11++) {
							for (int j2 = 0; j2 < parentObj[i11].child.length; j2++) {
								if((parentObj[i11].child[j2]!=p) && parentObj[i11].child[j2].isActive && !parentObj[i11].child[j2].isFinished && parentObj[i1].child[i].i == parentObj[i11].child[j2].i && parentObj[i1].child[i].j==parentObj[i11].child[j2].j) {
									++n;
									if(n==1) {
										first =parentObj[i11].child[j2];
										first.img.setScale(1);
										parentObj[i11].child[j2].isSizeScaleOnMore=false;
										first.img.setPosition(startx+block*first.j, (starty-block*first.i-block));
										
									}else if(n>1){
										System.out.println(n+" found more than first  position "+parentObj[i1].child[i]);
										first.img.setScale(0.75f);
										first.img.setPosition(startx+block*first.j+0*(block*0.11f),(starty-block*first.i-block));
										first.isSizeScaleOnMore=true;
										parentObj[i11].child[j2].isSizeScaleOnMore=true;
										parentObj[i11].child[j2].img.setScale(0.75f);
										parentObj[i11].child[j2].img.setPosition(startx+block*parentObj[i11].child[j2].j+((n-1)*(block*0.11f)), (starty-block*parentObj[i11].child[j2].i-block));
										
									}
								}
							}
							}
						
					}
				}
			}
		}
	 }
	
	
	 /**
	  * Stacks other pieces onto p's cell: each active piece of any colour there, other than p, is
	  * shrunk to 0.75 and offset right by n*0.11 blocks, while p is shrunk at the cell origin; two
	  * others land at 0.11 and 0.22 blocks. Only isActive is tested, so finished pieces on the
	  * cell also count.
	  */
	 public void checkmorethanone(Player p) {
			int n=0;
			if(p!=null) {
				for (int i1 = 0; i1 < parentObj.length; i1++) {
					for (int i = 0; i < 4; i++) {
						if(parentObj[i1]!=null && parentObj[i1].child[i]!=null && p!=parentObj[i1].child[i]) {
							if( parentObj[i1].child[i].isActive && parentObj[i1].child[i].i==p.i && parentObj[i1].child[i].j==p.j) {
								p.img.setScale(0.75f);
								++n;
								p.img.setPosition(startx+block*p.j+0*(block*0.11f), (starty-block*p.i-block));
								parentObj[i1].child[i].img.setScale(0.75f);
								parentObj[i1].child[i].img.setPosition(startx+block*parentObj[i1].child[i].j+n*(block*0.11f), (starty-block*parentObj[i1].child[i].i-block));
							}
						}
					}
				}
			}
		 }
	 
	 /**
	  * Predicts a cut before moving: the landing cell is entry p.step+dice of p's colour path, and
	  * it returns true at the first active unfinished piece of another colour on that cell whose
	  * own step is not in alspecialpos. p.step+dice must be within the path list, since get is
	  * called on it directly.
	  */
	 public boolean checkmorethanoneNotSameParent(Player p,int dice) {
			
					for (int i = 0; i < parentObj.length; i++) {
						for (int j = 0; j < 4; j++) {
							if( parentObj[i]!=p.parent) {
								if(parentObj[i].child[j].isActive && !parentObj[i].child[j].isFinished) {
										Points landing = null;
									if(p.parent.type==0) {
										landing=LudoPlayScreen.alplayer1Points.get(p.step+dice);
									}else if(p.parent.type==1) {
										landing=LudoPlayScreen.alplayer2Points.get(p.step+dice);
									}else if(p.parent.type==2) {
										landing=LudoPlayScreen.alplayer3Points.get(p.step+dice);
									}else {
										landing=LudoPlayScreen.alplayer4Points.get(p.step+dice);
									}
										if(parentObj[i].child[j].isActive && !alspecialpos.contains(parentObj[i].child[j].step) )
											if(parentObj[i].child[j].i == landing.i && parentObj[i].child[j].j==landing.j) {
												System.out.println(" enemy active ");
												return true;
											}
										
									
								}
								
							}
						}
					}
			
			return false;
		}
		 
		/**
		 * Cuts at most one enemy, the first active unfinished piece of another colour on player's
		 * cell whose own step is not listed in alspecialpos. It plays the cut sound unless sound
		 * is paused and walks that piece back along its own colour's path starting from its
		 * current step.
		 */
		public boolean cutTheEnemy(Player player) {
			System.out.println(" inside checking enemy ");
			for (int i = 0; i < parentObj.length; i++) {
				for (int j = 0; j < 4; j++) {
					if(parentObj[i]!=player.parent) {
						if(player!=null && parentObj[i].child[j]!=null && parentObj[i].child[j].isActive && !parentObj[i].child[j].isFinished) {
							if(parentObj[i].child[j].i == player.i && parentObj[i].child[j].j == player.j) {
								if(!alspecialpos.contains(parentObj[i].child[j].step)) {
								System.out.println(player+" found enemy at "+parentObj[i].child[j]);
								if(!GameHundred.isSoundPause)
									soundCut.play();
								
									startReverse(parentObj[i].child[j], parentObj[i].child[j].parent.type==0?alplayer1Points:parentObj[i].child[j].parent.type==1?alplayer2Points:parentObj[i].child[j].parent.type==2?alplayer3Points:alplayer4Points, parentObj[i].child[j].step);
								return true;
								}
							}
						}
					}
				}
			}
			return false;
		}
		public void startReverse(final Player p, final ArrayList<Points> al,int runningTime) {
				// Step is lowered before the move, so the piece animates from step-1 downward;
				// each hop takes 0.02s plus a 0.01s delay, far quicker than a forward move.
				p.step--;
			p.img.setScale(1);
			p.img.addAction(
					Actions.sequence(Actions.moveTo(al.get(p.step).j*block+startx+p.img.getWidth()*0, starty-al.get(p.step).i*block-p.img.getHeight()*0-block+startx*0, 0.02f),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									p.x = (al.get(p.step).j*block);
									p.y = (starty-al.get(p.step).i*block-p.img.getHeight()/2);
									p.i = al.get(p.step).i;
									p.j = al.get(p.step).j;
									
								}
							}),
							Actions.delay(0.01f),
							Actions.run(new Runnable() {
								
								@Override
								public void run() {
									// The walk back ends on step, not on runningTime: it recurses
									// down to step 0, then marks the piece off the board with step
									// -1 and cell -1,-1, lowers the active count and tweens the
									// image to its home spot over half a second.
									if(p.step>0) {
											startReverse(p, al, runningTime-1);
										}else if(p.step==0){
											p.step=-1;
											p.isActive=false;
											p.parent.CHILD_ACTIVE_NOW--;
											p.i=-1;
											p.j=-1;
											p.img.addAction(Actions.sequence(Actions.moveTo(startx+p.defx, p.defy, .50f), Actions.run(new Runnable() {
												@Override
												public void run() {
													// Restacking and the turn change run only after the
													// piece is back home; checkmorethanone gets the
													// returned piece, whose cell is now -1,-1.
													checkmorethanone(p);
													changeTurn(false);
												}
											})));
										}
										
									}
								
							})
							)
					);
		}
}
