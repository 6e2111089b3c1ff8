/*
 * Lets the user build a layered picture in a landscape screen. Five category buttons fill a row of
 * ten thumbnails, p1 to p10, and rebind each thumbnail's tap so that it swaps the drawable on one
 * layer view, while changeBtn cycles the layout background. The save button writes the frame to an
 * app-cache PNG, writes the whole window to a JPEG on external storage, stores that file's URI in
 * uri, and opens a dialog that previews the JPEG and offers a share chooser. Banner, interstitial
 * and rewarded ads are loaded in onCreate, and many click handlers call the interstitial and
 * rewarded show paths again. Three MediaPlayer instances are created in onCreate, looped music
 * follows the pause, stop and restart callbacks, and all three are released in onDestroy.
 */
package toto20.games.juce;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Single activity that holds all view references, players and ad objects as fields, so that the
 * anonymous listeners built in onCreate can reach them. It is also the rewarded-ad listener.
 */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    ConstraintLayout lay;
    ImageView imagee,save;
    MediaPlayer music,buttonSound,pickSound;
    /**
     * Background step used by changeBtn. It only takes the values 0, 1 and 2 and selects which
     * drawable the next press applies, wrapping back to 0 after 2.
     */
    int count = 0;
    FrameLayout frame;
    Button hairBtn, eyeBtn,hatBtn,noseBtn,mouthBtn;
    ImageView hair, hat,eye,mouth,nose;
    /**
     * Container of the thumbnail row. onCreate hides it, and each category button and changeBtn
     * make it visible again.
     */
    LinearLayout v1;
    /**
     * Thumbnail slots shared by every category. A category button overwrites both their images and
     * their click listeners, so a slot's effect always belongs to the most recently pressed
     * category.
     */
    ImageView p1,p2,p3,p4,p5,p6,p7,p8,p9,p10;
    ImageView i;
    /**
     * Latest save dialog. showSaveDialog replaces it on each call, and the close listener
     * dismisses whatever this field holds when it is tapped.
     */
    Dialog dialog;
    /**
     * Rewarded ad instance obtained in onCreate. Every call to show on it in this class is guarded
     * by isLoaded.
     */
    private RewardedVideoAd mAd;

    /**
     * Last whole-window capture made by takeScreenshot. It is kept after the JPEG is written, and
     * it is overwritten on each successful capture.
     */
    Bitmap bitmap;
  /**
   * Location of the last capture. openScreenshot sets it, and showSaveDialog reads it.
   */
  Uri uri;
    /**
     * Interstitial created and loaded once in onCreate, then shown through displayAds from many
     * handlers.
     */
    private InterstitialAd interstitialAd;

    /**
     * Shows the interstitial with no isLoaded check. Whether an ad actually appears is left to the
     * ads SDK's own state for this object.
     */
    public void displayAds(){
        interstitialAd.show();
    }
    /**
     * Requests a rewarded video with a default AdRequest. It is called once, after the listener is
     * set, so load callbacks reach this activity.
     */
    private void loadRewardedVideoAd() {
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }
    /**
     * Builds every view reference, ad object, media player and click listener. The per-thumbnail
     * listeners are not set here but inside each category button's handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Requesting landscape after the content is set can make the system recreate the activity
        // when the device is held in portrait, and that runs onCreate again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        frame = (FrameLayout)findViewById(R.id.frame);
        i = (ImageView)findViewById(R.id.i);


        // Banner ad loaded into the layout's AdView with a default request, and no listener
        // attached.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");

        // The listener must be set before loadRewardedVideoAd so that load and reward callbacks
        // are delivered to this activity's empty overrides.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        displayAds();
        // The isLoaded guard used throughout this class: show only runs when the rewarded ad
        // reports a completed load, and otherwise the call is skipped.
        if (mAd.isLoaded()) {
            mAd.show();

        }
        // Sound players: looped background music, the sound for a category or save button, and the
        // sound for a thumbnail pick. All three are used across the listeners and released in
        // onDestroy.
        music = MediaPlayer.create(this,R.raw.mp);
        buttonSound = MediaPlayer.create(this,R.raw.btnmp);
        pickSound = MediaPlayer.create(this,R.raw.btmp);


        // Calling start() on a player that is already playing does not restart it.
        music.start();
        music.setLooping(true);
        // Save control. It is an ImageView with a click listener, not a Button.
        save = (ImageView) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While this clip is still playing, repeated taps don't restart it. Once it has
                // ended, start plays it again from the beginning.
                buttonSound.start();
                // Order matters here. takeScreenshot sets uri, and showSaveDialog reads uri for the
                // preview and the share intent. If the capture fails, uri keeps its previous
                // value, which is null on the first save.
                saveImage();
                takeScreenshot();
                showSaveDialog();
            }
        });
        // Background-cycling button. It stays local because only its own listener uses it.
        Button changeBtn = (Button) findViewById(R.id.change);
        hairBtn = (Button) findViewById(R.id.hairBtn);
        eyeBtn = (Button) findViewById(R.id.eyeBtn);
        hatBtn = (Button) findViewById(R.id.hatBtn);
        noseBtn =(Button)findViewById(R.id.noseBtn);
        mouthBtn=(Button)findViewById(R.id.mouthBtn);

        hair = (ImageView) findViewById(R.id.hair);
        hat = (ImageView) findViewById(R.id.hat);
        eye = (ImageView) findViewById(R.id.eye);
        nose= (ImageView)findViewById(R.id.nose);
        mouth= (ImageView)findViewById(R.id.mouth);

        v1 =(LinearLayout)findViewById(R.id.v1);

        p1 = (ImageView)findViewById(R.id.p1);
        p2 = (ImageView)findViewById(R.id.p2);
        p3 = (ImageView)findViewById(R.id.p3);
        p4 = (ImageView)findViewById(R.id.p4);
        p5 = (ImageView)findViewById(R.id.p5);
        p6 = (ImageView)findViewById(R.id.p6);
        p7 = (ImageView)findViewById(R.id.p7);
        p8 = (ImageView)findViewById(R.id.p8);
        p9 = (ImageView)findViewById(R.id.p9);
        p10 = (ImageView)findViewById(R.id.p10);

        lay =(ConstraintLayout) findViewById(R.id.backgr);

        // The thumbnail row starts hidden. It appears the first time any category button or
        // changeBtn is pressed, and no shown code hides it again.
        v1.setVisibility(View.INVISIBLE);



// Mouth category. It shows an ad, reveals the row, fills all ten slots with m1 to m10, and rebinds
// each slot to put the matching drawable on the mouth layer.
mouthBtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        displayAds();
        if (mAd.isLoaded()) {
            mAd.show();

        }
        v1.setVisibility(View.VISIBLE);
        buttonSound.start();

        p1.setImageResource(R.drawable.m1);
        p2.setImageResource(R.drawable.m2);
        p3.setImageResource(R.drawable.m3);
        p4.setImageResource(R.drawable.m4);
        p5.setImageResource(R.drawable.m5);
        p6.setImageResource(R.drawable.m6);
        p7.setImageResource(R.drawable.m7);
        p8.setImageResource(R.drawable.m8);
        p9.setImageResource(R.drawable.m9);
        p10.setImageResource(R.drawable.m10);

        // All ten slots are made visible, because another category such as nose or hair may have
        // hidden some of them.
        p1.setVisibility(View.VISIBLE);
        p2.setVisibility(View.VISIBLE);
        p3.setVisibility(View.VISIBLE);
        p4.setVisibility(View.VISIBLE);
        p5.setVisibility(View.VISIBLE);
        p6.setVisibility(View.VISIBLE);
        p7.setVisibility(View.VISIBLE);
        p8.setVisibility(View.VISIBLE);
        p9.setVisibility(View.VISIBLE);
        p10.setVisibility(View.VISIBLE);

        // Each setOnClickListener replaces the listener left by the previous category. A slot
        // therefore never changes two layers at once.
        p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mouth.setImageResource(R.drawable.m1);
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
                pickSound.start();
            }
        });
        p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mouth.setImageResource(R.drawable.m2);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mouth.setImageResource(R.drawable.m3);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mouth.setImageResource(R.drawable.m4);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        // Unlike the other mouth slots, p5 and p6 only swap the drawable and play the pick sound,
        // with no ad calls.
        p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mouth.setImageResource(R.drawable.m5);
                pickSound.start();

            }
        });
        p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mouth.setImageResource(R.drawable.m6);
                pickSound.start();

            }
        });
        p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mouth.setImageResource(R.drawable.m7);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mouth.setImageResource(R.drawable.m8);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mouth.setImageResource(R.drawable.m9);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mouth.setImageResource(R.drawable.m10);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
    }
});


// Nose category. Only five drawables exist in this set, so slots p1 to p5 get n1 to n5, while p6
// to p10 get the btn drawable and are hidden.
noseBtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        v1.setVisibility(View.VISIBLE);
        displayAds();
        if (mAd.isLoaded()) {
            mAd.show();

        }
        buttonSound.start();

        p1.setImageResource(R.drawable.n1);
        p2.setImageResource(R.drawable.n2);
        p3.setImageResource(R.drawable.n3);
        p4.setImageResource(R.drawable.n4);
        p5.setImageResource(R.drawable.n5);
        p6.setImageResource(R.drawable.btn);
        p7.setImageResource(R.drawable.btn);
        p8.setImageResource(R.drawable.btn);
        p9.setImageResource(R.drawable.btn);
        p10.setImageResource(R.drawable.btn);

        p1.setVisibility(View.VISIBLE);
        p2.setVisibility(View.VISIBLE);
        p3.setVisibility(View.VISIBLE);
        p4.setVisibility(View.VISIBLE);
        p5.setVisibility(View.VISIBLE);
        // Hidden slots keep their size in the row, because INVISIBLE (unlike GONE) still takes up
        // layout space. A hidden view also receives no taps, so p6 to p10 do nothing until another
        // category shows them.
        p6.setVisibility(View.INVISIBLE);
        p7.setVisibility(View.INVISIBLE);
        p8.setVisibility(View.INVISIBLE);
        p9.setVisibility(View.INVISIBLE);
        p10.setVisibility(View.INVISIBLE);

        p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nose.setImageResource(R.drawable.n1);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nose.setImageResource(R.drawable.n2);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nose.setImageResource(R.drawable.n3);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nose.setImageResource(R.drawable.n4);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nose.setImageResource(R.drawable.n5);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        // Bound like the other slots, but p6 stays hidden in this category, so this listener only
        // runs if a later category makes p6 visible without rebinding it.
        p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nose.setImageResource(R.drawable.n6);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
    }
});

// Eye category. It reveals all ten slots and rebinds them to the eye layer, calling displayAds
// before the visibility changes and the rewarded check after them.
eyeBtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        v1.setVisibility(View.VISIBLE);
        displayAds();
        p1.setVisibility(View.VISIBLE);
        p2.setVisibility(View.VISIBLE);
        p3.setVisibility(View.VISIBLE);
        p4.setVisibility(View.VISIBLE);
        p5.setVisibility(View.VISIBLE);
        p6.setVisibility(View.VISIBLE);
        p7.setVisibility(View.VISIBLE);
        p8.setVisibility(View.VISIBLE);
        p9.setVisibility(View.VISIBLE);
        p10.setVisibility(View.VISIBLE);
        if (mAd.isLoaded()) {
            mAd.show();

        }
        buttonSound.start();

        p1.setImageResource(R.drawable.e1);
        p2.setImageResource(R.drawable.e2);
        p3.setImageResource(R.drawable.e3);
        p4.setImageResource(R.drawable.e4);
        p5.setImageResource(R.drawable.e5);
        p6.setImageResource(R.drawable.e6);
        p7.setImageResource(R.drawable.e7);
        p8.setImageResource(R.drawable.e8);
        // Only eight eye drawables are used, so p9 and p10 repeat e1 and e2. Their listeners apply
        // the same drawables, and each slot's thumbnail matches what it applies.
        p9.setImageResource(R.drawable.e1);
        p10.setImageResource(R.drawable.e2);



        p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eye.setImageResource(R.drawable.e1);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eye.setImageResource(R.drawable.e2);
                pickSound.start();
        displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eye.setImageResource(R.drawable.e3);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eye.setImageResource(R.drawable.e4);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eye.setImageResource(R.drawable.e5);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eye.setImageResource(R.drawable.e6);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eye.setImageResource(R.drawable.e7);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eye.setImageResource(R.drawable.e8);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eye.setImageResource(R.drawable.e1);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });
        p10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eye.setImageResource(R.drawable.e2);
                pickSound.start();
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
            }
        });

    }
});

        // Hat category. It reveals all ten slots, fills them from a1 to a6, and rebinds them to
        // the hat layer.
        hatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v1.setVisibility(View.VISIBLE);
                buttonSound.start();
                p1.setVisibility(View.VISIBLE);
                p2.setVisibility(View.VISIBLE);
                p3.setVisibility(View.VISIBLE);
                p4.setVisibility(View.VISIBLE);
                p5.setVisibility(View.VISIBLE);
                p6.setVisibility(View.VISIBLE);
                p7.setVisibility(View.VISIBLE);
                p8.setVisibility(View.VISIBLE);
                p9.setVisibility(View.VISIBLE);
                p10.setVisibility(View.VISIBLE);
                p1.setImageResource(R.drawable.a1);
                p2.setImageResource(R.drawable.a2);
                p3.setImageResource(R.drawable.a3);
                p4.setImageResource(R.drawable.a4);
                p5.setImageResource(R.drawable.a5);
                p6.setImageResource(R.drawable.a6);
                // Slots p7 to p10 repeat a1 to a4, and their listeners below apply the same four
                // drawables.
                p7.setImageResource(R.drawable.a1);
                p8.setImageResource(R.drawable.a2);
                p9.setImageResource(R.drawable.a3);
                p10.setImageResource(R.drawable.a4);

                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                 }

                p1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hat.setImageResource(R.drawable.a1);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hat.setImageResource(R.drawable.a2);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hat.setImageResource(R.drawable.a3);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hat.setImageResource(R.drawable.a4);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hat.setImageResource(R.drawable.a5);
                        pickSound.start();displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hat.setImageResource(R.drawable.a6);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hat.setImageResource(R.drawable.a1);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hat.setImageResource(R.drawable.a2);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hat.setImageResource(R.drawable.a3);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hat.setImageResource(R.drawable.a4);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
            }
        });

        // Hair category. Slots p1 to p3 get bg1 to bg3 and are rebound to the i view, while p4 to
        // p10 get h4 to h10 and are rebound to the hair layer.
        hairBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
                v1.setVisibility(View.VISIBLE);
                buttonSound.start();
                p1.setImageResource(R.drawable.bg1);
                p2.setImageResource(R.drawable.bg2);
                p3.setImageResource(R.drawable.bg3);
                p4.setImageResource(R.drawable.h4);
                p5.setImageResource(R.drawable.h5);
                p6.setImageResource(R.drawable.h6);
                p7.setImageResource(R.drawable.h7);
                p8.setImageResource(R.drawable.h8);
                p9.setImageResource(R.drawable.h9);
                p10.setImageResource(R.drawable.h10);


                // Only p4 to p10 are hidden here, and p1 to p3 keep whatever visibility they had.
                // Each other category button sets p1 to p3 visible.
                p4.setVisibility(View.INVISIBLE);
                p5.setVisibility(View.INVISIBLE);
                p6.setVisibility(View.INVISIBLE);
                p7.setVisibility(View.INVISIBLE);
                p8.setVisibility(View.INVISIBLE);
                p9.setVisibility(View.INVISIBLE);
                p10.setVisibility(View.INVISIBLE);

                p1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // p1 to p3 set the image of i, not hair. Only p4 to p10 set hair.
                        i.setImageResource(R.drawable.bg1);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        i.setImageResource(R.drawable.bg2);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        i.setImageResource(R.drawable.bg3);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                // Hidden as long as the hair category is the last one pressed, so this listener
                // takes effect only once a later category shows p4 without rebinding it.
                p4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hair.setImageResource(R.drawable.h4);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hair.setImageResource(R.drawable.h5);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hair.setImageResource(R.drawable.h6);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hair.setImageResource(R.drawable.h7);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hair.setImageResource(R.drawable.h8);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hair.setImageResource(R.drawable.h9);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });
                p10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hair.setImageResource(R.drawable.h10);
                        pickSound.start();
                        displayAds();
                        if (mAd.isLoaded()) {
                            mAd.show();

                        }
                    }
                });


            }
        });


        // Background cycler. It shows an ad, reveals the thumbnail row with whatever the last
        // category put in it, and then advances count to pick the next background for lay.
        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }

                v1.setVisibility(View.VISIBLE);
                buttonSound.start();

                // cycles the background through img2, img3 and img1
                if (count==0){
                    // Worked trace from the initial count 0: the first press sets img2 and count
                    // 1, the second sets img3 and count 2, the third sets img1 and resets count to
                    // 0, and the fourth sets img2 again.
                    count++;
                    // setBackground exists only from API 16, so older devices go through the older
                    // setBackgroundDrawable. The same split is repeated in each branch.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        lay.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.img2));}

                    else {
                        lay.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.img2));}



                }
                else if (count==1) {
                    // In the second and third steps, the ad calls run a second time in the same
                    // click, after the ones at the top of the handler.
                    displayAds();
                    if (mAd.isLoaded()) {
                        mAd.show();
                    }

                    count++;
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                        lay.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.img3));}

                    else {
                        lay.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.img3));}
                }
                else {
                    displayAds();
                    if (mAd.isLoaded()) {
                        mAd.show();
                    }

                    // Resetting to 0 rather than incrementing keeps count within 0 to 2, so the
                    // first branch runs on the next press.
                    count=0;
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){

                        lay.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.img1));}

                    else {
                        lay.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.img1));}

                }
            }
        });


    }//on create close
    /**
     * Renders a view into a new ARGB_8888 bitmap of the view's current size. The view must already
     * be laid out, because createBitmap rejects a width or height of zero.
     */
    public Bitmap viewToBitmap(View view){
        // ARGB_8888 uses 4 bytes per pixel. For a 1080 by 720 frame, that is 1080 × 720 × 4 =
        // 3,110,400 bytes held in memory for each call.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints the view and its children onto the canvas, so the bitmap shows the stacked
        // layer images as they appear on screen.
        view.draw(canvas);

        return bitmap;
    }
    /**
     * Writes the current frame as a PNG to a fixed file in the app cache. From API 23, the write
     * runs only if storage permission is already granted. When it isn't, the call asks for it and
     * writes nothing, and a later save does the write.
     */
    public void saveImage() {


        // Runtime permissions exist only from API 23. Below that, the else branch writes straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            displayAds();
            if (mAd.isLoaded()) {
                mAd.show();

            }
            int permissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Request code 33 identifies this request in any permission result. The request only
            // opens the system prompt, and this call returns without saving.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                //ask for permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 33);
            } else {
                //save image
                try {
                    displayAds();
                    if (mAd.isLoaded()) {
                        mAd.show();

                    }
                    // Only frame is captured here, not the whole window as in takeScreenshot.
                    Bitmap img = viewToBitmap(frame);
                    File cachePath = new File(getCacheDir(), "images");
                    // mkdirs returns false when the directory already exists, and the result is
                    // not checked. The open below fails with an IOException if the directory can't
                    // be made.
                    cachePath.mkdirs();
                    // A fixed name means each save replaces the previous image.png instead of
                    // adding a new file.
                    FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
                    // PNG is lossless, so the quality value 100 is ignored for this format.
                    img.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();

                } catch (IOException e) {
                    // Failures are only printed. The click handler still goes on to takeScreenshot
                    // and showSaveDialog.
                    e.printStackTrace();
                }

            }

        }

        else {
            //save image
            try {
                displayAds();
                if (mAd.isLoaded()) {
                    mAd.show();

                }
                Bitmap img = viewToBitmap(frame);
                File cachePath = new File(getCacheDir(), "images");
                cachePath.mkdirs();
                FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
                img.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();

            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        }


    /**
     * The rewarded-ad callbacks all have empty bodies, so loading, closing, a reward or a load
     * failure does not change anything in this activity.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
    /**
     * Captures the whole window to a JPEG on external storage, then hands the file to
     * openScreenshot, which records its URI. Any failure is swallowed, and uri then keeps its
     * earlier value.
     */
    private void takeScreenshot() {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        displayAds();
        if (mAd.isLoaded()) {
            mAd.show();

        }

        // The file name is the default Date.toString text plus .jpg. That text has one-second
        // resolution, so two saves within the same second target the same path and the later one
        // overwrites the earlier.
        try {
            // image naming and path on external storage
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";

            // create bitmap screen capture
            View rootView = getWindow().getDecorView().getRootView();
            // The capture covers the whole window, not only the frame.
            rootView.setDrawingCacheEnabled(true);
            // The bitmap is taken from the drawing cache while the cache is still enabled, because
            // disabling it discards that cache.
            bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            // Opening the stream creates or truncates the file. Catching Throwable below also
            // covers a missing storage permission and runtime errors such as a null drawing cache.
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // JPEG has no alpha channel, so any transparent pixels in the window lose their
            // transparency in the saved file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // The stream is flushed and closed before openScreenshot, so the file is complete by
            // the time its URI is handed on.
            outputStream.flush();
            outputStream.close();

            // This runs only when every earlier step in the try succeeded, so uri is updated only
            // for a file that was actually written.
            openScreenshot(imageFile);
        } catch (Throwable e) {
            // Several errors may come out with file handling
            e.printStackTrace();
        }
    }

    private void openScreenshot(final File imageFile) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

         // A file scheme URI for the absolute path of the JPEG. It is used both for the dialog
         // preview and as the share stream.
         uri = Uri.fromFile(imageFile);



    }
    /**
     * Builds and shows a fresh modal dialog that previews uri and offers close and share actions.
     * It needs takeScreenshot to have run first for the preview to show the new capture.
     */
    public void showSaveDialog() {
        dialog = new Dialog(this);
        // Window features must be requested before setContentView, and requesting one after the
        // content is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps don't close the dialog, so the close image is the only way
        // out that this code provides.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.save_dialog);

        // These lookups search the dialog's own content view, which is why they must come after
        // setContentView.
        ImageView img = (ImageView) dialog.findViewById(R.id.image);
        ImageView cc = (ImageView) dialog.findViewById(R.id.cc);
        Button share = (Button) dialog.findViewById(R.id.share);


        cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Sends the captured image to whichever app the user picks from the chooser.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // uri is read when share is tapped, not when the dialog is built, so the shared
                // stream is whatever the field holds at that moment.
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/*");
                // A chooser is shown every time, even if the user has set a default app for this
                // action.
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
        // The preview loads from uri when the dialog is built. If no capture has succeeded yet,
        // uri is still null.
        img.setImageURI(uri);
        dialog.show();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Both onPause and onStop pause the music, and onRestart starts it again.
        music.pause();
    }

    @Override
    protected void onStop() {
        // Pausing an already paused player is harmless, so the second pause after onPause has no
        // further effect.
        super.onStop();
        music.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only after onStop, so music resumes when the activity comes back from
        // being fully hidden, continuing from where it was paused.
        music.start();
    }

    @Override
    protected void onDestroy() {
        // After release the players can't be used again, and no shown code touches them after this
        // point.
        super.onDestroy();
        music.release();
        buttonSound.release();
        pickSound.release();
    }
}//mainActivity close
