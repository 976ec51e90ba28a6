/*
 * Runs the local player's per-tick client logic: reading movement input, sprint and double-tap
 * timing, creative flight toggling, portal and nausea screen progress, horse-jump charging, and
 * nudging the player out of solid blocks. When the toggleSprint module is enabled, tickLiving
 * hands the whole tick to tickLivingWithSprintModule, a parallel copy that adds toggle-sprint and
 * fly-boost handling and keeps the KeyBindingHandler's sprint state in step. The other methods
 * open the matching GUI screen for each container, book or block entity, spawn hit and pickup
 * particles, route chat to the in-game chat GUI and apply health and experience values pushed from
 * outside.
 */
package unnamed;

public class CustomClientPlayer extends AbstractClientPlayer {
    
    public MovementInput movementInput;
    protected Minecraft minecraft;
    /**
     * Double-tap window counter: a fresh forward press with cooldown at zero arms it to 7, and
     * each tick counts it down, so a second press inside those 7 ticks starts sprinting.
     */
    protected int cooldown;
    
    /**
     * Sprint time limit: setSprinting loads 600 when sprinting starts, and when the tick countdown
     * reaches zero sprinting is switched off.
     */
    public int timer;
    
    /**
     * Lagged copies of rotationYaw and rotationPitch, moved halfway toward the live values each
     * onLivingUpdate; the prev fields hold the value from one call earlier.
     */
    public float smoothYaw;
    public float smoothPitch;
    public float prevSmoothYaw;
    public float prevSmoothPitch;
    
    /**
     * Horse-jump charge counter: it climbs from 0 while jump is held, and after release it is set
     * to -10 and counts back up to 0 as a recovery period.
     */
    private int jumpTicks;
    /**
     * Horse-jump charge in the range 0 to 1, exposed through getRideJumpPower and reset to zero
     * whenever the player is not riding a horse.
     */
    private float jumpProgress;
    
    private InputFilter leftBox;
    private InputFilter rightBox;
    private InputFilter headBox;
    
    /**
     * Portal or nausea screen effect level, clamped to 0..1; the prev value is saved at the start
     * of each tick.
     */
    public float portalProgress;
    public float prevPortalProgress;
    
    private KeyBindingHandler keyHandler;
    
    public CustomClientPlayer(Minecraft minecraft, World world, LoginSession session, int dimension) {
        super(world, session.getGameProfile());
        
        this.leftBox = new InputFilter();
        this.rightBox = new InputFilter();
        this.headBox = new InputFilter();
        
        // Built from the global Minecraft instance's game settings, not from the minecraft
        // parameter.
        this.keyHandler = new KeyBindingHandler(Minecraft.getMinecraft().gameSettings);
        
        this.minecraft = minecraft;
        this.dimension = dimension;
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();

        moveStrafing = movementInput.moveStrafe;
        moveForward = movementInput.moveForward;
        isJumping = movementInput.jump;
        // The prev fields are saved before the smoothing step so prev and current always differ by
        // exactly one step.
        prevSmoothYaw = smoothYaw;
        prevSmoothPitch = smoothPitch;
        // Each tick closes half the gap to pitch (the constants multiply to 0.5), and
        // smoothYaw does the same toward yaw.
        smoothPitch = (float) (smoothPitch + (rotationPitch - smoothPitch) * 0.09574467890831402 * 5.222222328186035);
        smoothYaw = (float) (smoothYaw + (rotationYaw - smoothYaw) * 0.7058823727406438 * 0.7083333134651184);
    }

    @Override
    public void tickLiving() {
        if(CheatBreaker.getInstance().getModuleManager().toggleSprint.isEnabled()) {
            tickLivingWithSprintModule();
            return;
        }
        if(timer > 0) {
            timer--;
            
            if(timer == 0) {
                setSprinting(false);
            }
        }
        
        if(cooldown > 0) {
            cooldown--;
        }
        
        // In locked view mode the player is pinned in place and yaw turns one degree every 12
        // ticks (ticksExisted 240 gives yaw 20). The rest of the tick is skipped, including the
        // super.tickLiving call.
        if(minecraft.playerController.isLockedViewMode()) {
            this.posZ = 0.5D;
            this.posX = 0.5D;
            this.posX = this.posZ = 0.0D;
            this.rotationYaw = (this.ticksExisted / 12.0F);
            this.rotationPitch = 10.0F;
            this.posY = 68.5D;
        } else {
            prevPortalProgress = portalProgress;

            // inPortal is cleared at the end of this block, so progress keeps rising only while
            // something sets it again each tick. At 0.0125 per tick, full progress takes 80 ticks.
            if(inPortal) {
                if(minecraft.currentScreen != null) {
                    minecraft.displayGuiScreen(null);
                }
                
                if(portalProgress == 0.0F) {
                    // The sound plays only on the tick the effect starts from zero, and its pitch
                    // is 0.8 plus a random share of 0.4, so between 0.8 and 1.2.
                    minecraft.getSoundHandler().playSound(ScalableTexture.createScaled(new ResourceLocation("portal.trigger"), rand.nextFloat() * 0.41379312F * 0.96666664F + 0.8F));
                }

                portalProgress += 0.0125F;
                
                if(portalProgress >= 1.0F) {
                    portalProgress = 1.0F;
                }
                
                inPortal = false;
            } else if(isPotionActive(StatusEffect.nausea) && getActivePotionEffect(StatusEffect.nausea).getDuration() > 60) {
                portalProgress += 0.006666667F;
                
                if(portalProgress > 1.0F) {
                    portalProgress = 1.0F;
                }
            } else {
                if(portalProgress > 0.0F) {
                    portalProgress -= 0.05F;
                }
                
                if(portalProgress < 0.0F) {
                    portalProgress = 0.0F;
                }
            }
            
            if(portalCooldown > 0) {
                portalCooldown--;
            }

            // Both values are read before movementInput.update, so they hold the previous tick's
            // jump and forward state. Comparing them with the new state below detects a fresh
            // press; reading them after the update would remove every edge check.
            boolean rideJumping = this.movementInput.jump;
            float forward = 0.8F;
            boolean forwardsImpulse = this.movementInput.moveForward >= forward;
            
            this.movementInput.update();
            
            // Using an item cuts input to a fifth (forward 1.0 becomes 0.2), which is below the
            // 0.8 sprint threshold, so a sprint cannot start and any current sprint is stopped
            // further down.
            if(isUsingItem() && !isRiding()) {
                this.movementInput.moveStrafe *= 0.2F;
                this.movementInput.moveForward *= 0.2F;
                this.cooldown = 0;
            }

            if(this.movementInput.sneak && ySize < 0.2F) {
                ySize = 0.2F;
            }

            // Four probes at the corners of the footprint, each offset by 0.35 times width on both
            // X and Z, at half a block above the bounding box bottom.
            pushOutOfBlocks(posX - (double) width * 0.7037037014961243 * 0.49736842261291936, boundingBox.minY + 0.5D, posZ + (double) width * 3.0 * 0.11666666666666665);
            pushOutOfBlocks(posX - (double) width * 0.01129032258064516 * 31.0, boundingBox.minY + 0.5D, posZ - (double) width * 0.025641025975346565 * 13.649999822024258);
            pushOutOfBlocks(posX + (double) width * 0.5567010045051575 * 0.6287037335438425, boundingBox.minY + 0.5D, posZ - (double) width * 1.1666666269302368 * 0.30000001021793943);
            pushOutOfBlocks(posX + (double) width * 0.6695652451542251 * 0.5227272510528564, boundingBox.minY + 0.5D, posZ + (double) width * 0.32784809532923465 * 1.0675675868988037);

            // Sprinting needs a food level above 6, unless the player may fly.
            boolean hasFood = getFoodStats().getFoodLevel() > 6.0F || capabilities.allowFlying;

            // Double-tap sprint: the forward press must be new this tick. The first press only
            // arms cooldown; a second press while cooldown is still positive, or any press with
            // the sprint key down, starts sprinting.
            if(onGround && !forwardsImpulse && movementInput.moveForward >= forward && !isSprinting() && hasFood && !isUsingItem() && !isPotionActive(StatusEffect.blindness)) {
                if(cooldown <= 0 && !minecraft.gameSettings.keyBindSprint.isPressed()) {
                    cooldown = 7;
                } else {
                    setSprinting(true);
                }
            }
                
            if(!isSprinting() && this.movementInput.moveForward >= forward && hasFood && !isUsingItem() && !isPotionActive(StatusEffect.blindness)) {
                if(minecraft.gameSettings.keyBindSprint.isPressed()) {
                    setSprinting(true);
                }
            }

            // Sprint stops when forward input falls below 0.8, when the player hits a wall or when
            // food runs out, even if the key is still held.
            if(isSprinting() && (this.movementInput.moveForward < forward || collidedHorizontally || !hasFood)) {
                setSprinting(false);
            }
            
            // A fresh jump press arms flyToggleTimer; a second fresh press while it is still
            // nonzero flips flying and tells the server through sendPlayerAbilities.
            if(capabilities.allowFlying && !rideJumping && this.movementInput.jump) {
                if(flyToggleTimer == 0) {
                    flyToggleTimer = 7;
                } else {
                    capabilities.isFlying = !capabilities.isFlying;
                    sendPlayerAbilities();
                    flyToggleTimer = 0;
                }
            }
            
            // While flying, sneak and jump add 0.15 down or up to vertical motion each tick;
            // holding both cancels out.
            if(capabilities.isFlying) {
                if(movementInput.sneak) {
                    motionY -= 0.15D;
                }
                
                if(movementInput.jump) {
                    motionY += 0.15D;
                }
            }
            
            if(isRidingHorse()) {
                if(jumpTicks < 0) {
                    ++jumpTicks;
                    if(jumpTicks == 0) {
                        jumpProgress = 0.0F;
                    }
                }

                // Releasing jump fires the ride jump and starts the -10 recovery. A new press
                // resets the charge, and holding it charges at jumpTicks times 0.1 up to tick 9.
                // From tick 10 the charge is 0.8 plus 0.2 divided by (jumpTicks minus 9), so tick
                // 10 gives 1.0, tick 11 gives 0.9, and it then falls toward 0.8.
                if(rideJumping && !movementInput.jump) {
                    jumpTicks = -10;
                    sendRideJump();
                } else if(!rideJumping && movementInput.jump) {
                    jumpTicks = 0;
                    jumpProgress = 0.0F;
                } else if(rideJumping) {
                    jumpTicks++;
                    
                    if(jumpTicks < 10) {
                        jumpProgress = jumpTicks * 0.5535714F * 0.18064517F;
                    } else {
                        jumpProgress = 0.8F + 2.0F / (jumpTicks - 9) * 0.6119403F * 0.16341463F;
                    }
                }

            } else {
                jumpProgress = 0.0F;
            }

            // Parent movement runs after all input handling, so the landing check below sees this
            // tick's onGround and turns flight off on touching the ground.
            super.tickLiving();
            
            if(onGround && capabilities.isFlying) {
                capabilities.isFlying = false;
                sendPlayerAbilities();
            }
        }
    }
    
    /**
     * Same sequence as tickLiving. Input instead goes through
     * KeyBindingHandler.updateMovementInput, and the sprint and fly rules below come from the
     * toggleSprint module settings.
     */
    public void tickLivingWithSprintModule() {
        if(this.timer > 0) {
            this.timer--;
            
            if(this.timer == 0) {
                setSprinting(false);
            }
        }
        
        if(cooldown > 0) {
            cooldown--;
        }
        
        if(minecraft.playerController.isLockedViewMode()) {
            posZ = 0.5D;
            posX = 0.5D;
            posX = posZ = 0.0D;
            rotationYaw = (ticksExisted / 12.0F);
            rotationPitch = 10.0F;
            posY = 68.5D;
        } else {
            prevPortalProgress = portalProgress;

            if(inPortal) {
                if(minecraft.currentScreen != null) {
                    minecraft.displayGuiScreen(null);
                }
                
                if(portalProgress == 0.0F) {
                    // Same 0.8 to 1.2 pitch range as in tickLiving.
                    minecraft.getSoundHandler().playSound(ScalableTexture.createScaled(new ResourceLocation("portal.trigger"), getRandom().nextFloat() * 0.627907F * 0.63703704F + 0.8F));
                }

                portalProgress += 0.0125F;
                
                if(portalProgress >= 1.0F) {
                    portalProgress = 1.0F;
                }
                
                inPortal = false;
            } else if(isPotionActive(StatusEffect.nausea) && getActivePotionEffect(StatusEffect.nausea).getDuration() > 60) {
                portalProgress += 0.006666667F;
                
                if(portalProgress > 1.0F) {
                    portalProgress = 1.0F;
                }
            } else {
                if(portalProgress > 0.0F) {
                    portalProgress -= 0.05F;
                }
                
                if(portalProgress < 0.0F) {
                    portalProgress = 0.0F;
                }
            }
            
            if(portalCooldown > 0) {
                portalCooldown--;
            }

            boolean rideJumping = this.movementInput.jump;
            float forward = 0.8F;
            boolean forwardsImpulse = this.movementInput.moveForward >= forward;
            
            KeyBindingHandler.updateMovementInput(minecraft, (PlayerMovementInput)this.movementInput, this);
            
            if(isUsingItem() && !isRiding()) {
                this.movementInput.moveStrafe *= 0.2F;
                this.movementInput.moveForward *= 0.2F;
                this.cooldown = 0;
            }

            if(this.movementInput.sneak && ySize < 0.2F) {
                ySize = 0.2F;
            }
            
            // Same corner probes as in tickLiving: each offset works out to 0.35 times width.
            pushOutOfBlocks(posX - (double) width * 1.3176470588235294 * 0.265625, boundingBox.minY + 0.5D, posZ + (double) width * 0.6499999667916996 * 0.5384615659713745);
            pushOutOfBlocks(posX - (double) width * 0.6369999688661113 * 0.5494505763053894, boundingBox.minY + 0.5D, posZ - (double) width * 5.692307472229004 * 0.061486488863706154);
            pushOutOfBlocks(posX + (double) width * 3.2666666507720947 * 0.10714285766418057, boundingBox.minY + 0.5D, posZ - (double) width * 0.887499988079071 * 0.39436620248023824);
            pushOutOfBlocks(posX + (double) width * 1.5106383562088013 * 0.23169013189787085, boundingBox.minY + 0.5D, posZ + (double) width * 0.0517241396009922 * 6.766666448199094);

            boolean hasFood = getFoodStats().getFoodLevel() > 6.0F || capabilities.allowFlying;
            
            // vanillaSprint is false only when the module is enabled and its toggleSprintSetting
            // is on; only then does the key handler's toggled state decide sprinting.
            boolean vanillaSprint = !CheatBreaker.getInstance().getModuleManager().toggleSprint.isEnabled() || !CheatBreaker.getInstance().getModuleManager().toggleSprint.toggleSprintSetting.getValue();
            boolean doubleTap = CheatBreaker.getInstance().getModuleManager().toggleSprint.doubleTapSetting.getValue();
            
            // A pending reset request clears both the entity's sprint and the key handler's state
            // once, then clears the flag so it is not repeated next tick.
            if(CheatBreaker.getInstance().getModuleManager().toggleSprint.resetRequested) {
                this.setSprinting(false);
                keyHandler.setSprintState(false, false);
                CheatBreaker.getInstance().getModuleManager().toggleSprint.resetRequested = false;
            }
            
            // Vanilla-style sprinting unless the toggle sprint setting drives the state
            if(vanillaSprint) {
                // In vanilla mode double-tap sprinting happens only if doubleTapSetting is on. The
                // sprint-key path below works either way and also updates the key handler.
                if(CheatBreaker.getInstance().getModuleManager().toggleSprint.doubleTapSetting.getValue()) {
                    if(onGround && !forwardsImpulse && movementInput.moveForward >= forward && !isSprinting() && hasFood && !isUsingItem() && !isPotionActive(StatusEffect.blindness)) {
                        if(cooldown <= 0 && !minecraft.gameSettings.keyBindSprint.isPressed()) {
                            cooldown = 7;
                        } else {
                            setSprinting(true);
                            keyHandler.setSprintState(true, false);
                        }
                    }
                }
                    
                if(!isSprinting() && movementInput.moveForward >= forward && hasFood && !isUsingItem() && !isPotionActive(StatusEffect.blindness)) {
                    if(minecraft.gameSettings.keyBindSprint.isPressed()) {
                        setSprinting(true);
                        keyHandler.setSprintState(true, false);
                    }
                }
            } else {
                boolean sprintToggled = KeyBindingHandler.sprintToggled;
                
                // In toggle mode the sprint flag follows sprintToggled every tick, except while
                // sneak is toggled or while a double-tap sprint is already running.
                if(hasFood && !isUsingItem() && !isPotionActive(StatusEffect.blindness) && !KeyBindingHandler.sneakToggled && !(doubleTap && isSprinting())) {
                    setSprinting(sprintToggled);
                }
                
                // Toggle-mode double tap arms at cooldown 0 and fires on any nonzero cooldown,
                // then resets cooldown to 0 so the next tap has to arm again.
                if(doubleTap && !sprintToggled && onGround && !forwardsImpulse && movementInput.moveForward >= forward && !isSprinting() && hasFood && !isUsingItem() && !isPotionActive(StatusEffect.blindness)) {
                    if(cooldown == 0) {
                        cooldown = 7;
                    } else {
                        setSprinting(true);
                        keyHandler.setSprintState(true, true);
                        cooldown = 0;
                    }
                }
            }
            
            if(isSprinting() && (this.movementInput.moveForward < forward || collidedHorizontally || !hasFood)) {
                setSprinting(false);
                
                // The key handler is cleared only in these cases; otherwise its toggled state
                // survives and can restart sprinting on a later tick.
                if(KeyBindingHandler.sneakToggled || vanillaSprint || KeyBindingHandler.sprintHeld || isRiding()) {
                    keyHandler.setSprintState(false, false);
                }
            }
            
            // Fly boost multiplies creative fly speed and vertical input by flyBoostAmount. With
            // an amount of 3, fly speed is 0.15 and each tick adds 0.45 of vertical motion, plus
            // the ordinary 0.15 added below, 0.6 in total.
            if(CheatBreaker.getInstance().getModuleManager().toggleSprint.flyBoost.getValue() && capabilities.isFlying && minecraft.gameSettings.keyBindSprint.isPressed() && capabilities.isCreativeMode) {
                capabilities.setFlySpeed(0.05F * CheatBreaker.getInstance().getModuleManager().toggleSprint.flyBoostAmount.getValue().intValue());
                
                if(this.movementInput.sneak) {
                    this.motionY -= 0.15D * CheatBreaker.getInstance().getModuleManager().toggleSprint.flyBoostAmount.getValue().intValue();
                }

                if(this.movementInput.jump) {
                    this.motionY += 0.15D * CheatBreaker.getInstance().getModuleManager().toggleSprint.flyBoostAmount.getValue().intValue();
                }
            } else {
                // Without the boost, fly speed goes back to 0.05, so a boosted speed does not
                // outlast releasing the sprint key.
                if(capabilities.getFlySpeed() != 0.05F) {
                    capabilities.setFlySpeed(0.05F);
                }
            }
            
            if(capabilities.allowFlying && !rideJumping && this.movementInput.jump) {
                if(flyToggleTimer == 0) {
                    flyToggleTimer = 7;
                } else {
                    capabilities.isFlying = !capabilities.isFlying;
                    sendPlayerAbilities();
                    flyToggleTimer = 0;
                }
            }
            
            if(capabilities.isFlying) {
                if(this.movementInput.sneak) {
                    this.motionY -= 0.15D;
                }
                
                if(this.movementInput.jump) {
                    this.motionY += 0.15D;
                }
            }
            
            if(isRidingHorse()) {
                if(jumpTicks < 0) {
                    ++jumpTicks;
                    if(jumpTicks == 0) {
                        jumpProgress = 0.0F;
                    }
                }

                if(rideJumping && !movementInput.jump) {
                    jumpTicks -= 10;
                    jumpTicks = -10;
                    ((NetworkClientPlayer)this).sendQueue.sendPacket(new EntityActionPacket(this, 6, (int)(getRideJumpPower() * 100.0F)));
                } else if(!rideJumping && movementInput.jump) {
                    this.jumpTicks = 0;
                    jumpProgress = 0.0F;
                } else if(rideJumping) {
                    jumpTicks++;
                    
                    if(jumpTicks < 10) {
                        // Same charge curve as in tickLiving: 0.1 per tick up to tick 9, then 0.8
                        // plus 0.2 divided by (jumpTicks minus 9).
                        jumpProgress = jumpTicks * 0.84615386F * 0.11818182F;
                    } else {
                        jumpProgress = 0.8F + 2.0F / (jumpTicks - 9) * 0.54651165F * 0.18297872F;
                    }
                }

            } else {
                jumpProgress = 0.0F;
            }

            super.tickLiving();
            
            if(onGround && capabilities.isFlying) {
                capabilities.isFlying = false;
                sendPlayerAbilities();
            }
        }
    }
    
    /**
     * The result is 1 for plain walking and grows with the movement speed attribute relative to
     * walk speed, averaged with 1. For example, attribute 0.13 against walk speed 0.1 gives (1.3 +
     * 1) / 2 = 1.15, and flying first multiplies by 1.1.
     */
    public float getFovModifier() {
        float speed = 1.0F;
        
        if(capabilities.isFlying) {
            speed *= 1.1F;
        }
        
        AttributeInstance attribute = getEntityAttribute(EntityAttributes.movementSpeed);
        speed = (float) (speed * ((attribute.getAttributeValue() / capabilities.getWalkSpeed() + 1.0D) / 2.0D));
        
        // A zero walk speed or a NaN or infinite result falls back to 1 so the FOV never takes an
        // invalid value.
        if(capabilities.getWalkSpeed() == 0.0F || Float.isNaN(speed) || Float.isInfinite(speed)) {
            speed = 1.0F;
        }
    
        if(isUsingItem() && getItemInUse().getItem() == Items.bow) {
            int useTicks = getItemInUseDuration();
            // Bow draw reaches full at 20 ticks. Below that it is squared (10 ticks gives 0.25),
            // and the modifier is reduced by 0.15 times the draw, so a full draw multiplies it by
            // 0.85.
            float drawProgress = useTicks / 20.0F;
            
            if(drawProgress > 1.0F) {
                drawProgress = 1.0F;
            } else {
                drawProgress *= drawProgress;
            }
            
            speed *= 1.0F - drawProgress * 0.7875F * 0.1904762F;
        }
        
        return speed;
    }
    
    @Override
    public void closeScreen() {
        // After the parent close, the blur shader is stopped when the guiBlur setting is on, and
        // then no screen is shown.
        super.closeScreen();
        
        if(CheatBreaker.getInstance().getGlobalSettings().guiBlur.getValue()) {
            Minecraft.getMinecraft().entityRenderer.stopBlurShader();
        }
        
        minecraft.displayGuiScreen(null);
    }
    
    @Override
    public void openBlockEntityScreen(BlockEntity blockEntity) {
        // Only signs and command blocks open a screen here; any other block entity is ignored.
        if(blockEntity instanceof SignBlockEntity) {
            minecraft.displayGuiScreen(new SignEditScreen((SignBlockEntity) blockEntity));
        } else if(blockEntity instanceof CommandBlockEntity) {
            minecraft.displayGuiScreen(new CommandBlockScreen(((CommandBlockEntity) blockEntity).getCommandLogic()));
        }
    }
    
    @Override
    public void openCommandLogicScreen(CommandLogic logic) {
        minecraft.displayGuiScreen(new CommandBlockScreen(logic));
    }
    
    @Override
    public void openBookScreen(Element stack) {
        Item item = stack.getItem();

        // Written books open read-only and writable books open for editing; any other item opens
        // nothing.
        if(item == Items.writtenBook) {
            minecraft.displayGuiScreen(new BookScreen(this, stack, false));
        } else if(item == Items.writableBook) {
            minecraft.displayGuiScreen(new BookScreen(this, stack, true));
        }
    }
    
    @Override
    public void openChest(ItemInventory chestInventory) {
        minecraft.displayGuiScreen(new ChestScreen(inventory, chestInventory));
    }
    
    @Override
    public void openHopper(HopperBlockEntity hopper) {
        minecraft.displayGuiScreen(new HopperScreen(inventory, hopper));
    }
    
    @Override
    public void openHopperMinecart(HopperMinecart minecart) {
        minecraft.displayGuiScreen(new HopperScreen(inventory, minecart));
    }

    @Override
    public void openHorseInventory(HorseEntity horse, ItemInventory horseInventory) {
        minecraft.displayGuiScreen(new HorseInventoryScreen(inventory, horseInventory, horse));
    }
    
    @Override
    public void openWorkbench(int x, int y, int z) {
        minecraft.displayGuiScreen(new CraftingScreen(inventory, worldObj, x, y, z));
    }
    
    @Override
    public void openEnchantment(int x, int y, int z, String title) {
        minecraft.displayGuiScreen(new EnchantingScreen(inventory, worldObj, x, y, z, title));
    }
    
    @Override
    public void openAnvil(int x, int y, int z) {
        minecraft.displayGuiScreen(new AnvilScreen(inventory, worldObj, x, y, z));
    }
    
    @Override
    public void openFurnace(FurnaceBlockEntity furnace) {
        minecraft.displayGuiScreen(new FurnaceScreen(inventory, furnace));
    }
    
    @Override
    public void openBrewingStand(BrewingStandBlockEntity brewingStand) {
        minecraft.displayGuiScreen(new BrewingStandScreen(inventory, brewingStand));
    }
    
    @Override
    public void openBeacon(TileEntityBeacon beacon) {
        minecraft.displayGuiScreen(new BeaconGui(inventory, beacon));
    }
    
    @Override
    public void openDispenser(DispenserBlockEntity dispenser) {
        minecraft.displayGuiScreen(new DispenserScreen(inventory, dispenser));
    }
    
    @Override
    public void openMerchant(Merchant merchant, String title) {
        minecraft.displayGuiScreen(new MerchantScreen(inventory, merchant, worldObj, title));
    }
    
    @Override
    public void onCriticalHit(Entity target) {
        minecraft.particleManager.addEffect(new CritParticle(minecraft.theWorld, target));
    }

    @Override
    public void onMagicCritical(Entity target) {
        CritParticle particle = new CritParticle(minecraft.theWorld, target, "magicCrit");
        minecraft.particleManager.addEffect(particle);
    }

    @Override
    public void onItemPickup(Entity pickedUp, int count) {
        minecraft.particleManager.addEffect(new PickupParticle(minecraft.theWorld, pickedUp, this, -0.5F));
    }
    
    /**
     * Sneaking comes straight from movement input and is always false while sleeping.
     */
    @Override
    public boolean isSneaking() {
        return this.movementInput.sneak && !sleeping;
    }
    
    /**
     * Takes an absolute health value. A rise or no change is set directly, and a rise also sets
     * half of the maximum hurt resistance. A drop goes through damageEntity instead, for example
     * 20 down to 14 applies 6 generic damage with the full hurt timers set; the
     * setHealth(getHealth()) call there leaves health unchanged before the damage.
     */
    public void setClientHealth(float health) {
        float damage = getHealth() - health;
        
        if(damage <= 0.0F) {
            setHealth(health);
            
            if(damage < 0.0F) {
                this.hurtResistantTime = this.maxHurtResistantTime / 2;
            }
        } else {
            lastDamage = damage;
            setHealth(getHealth());
            hurtResistantTime = maxHurtResistantTime;
            damageEntity(DamageType.generic, damage);
            hurtTime = 10;
            maxHurtTime = 10;
        }
    }
    
    @Override
    public void addChatComponentMessage(ChatComponent message) {
        minecraft.ingameGUI.getChatGUI().printChatMessage(message);
    }
    
    /**
     * Counts a block as blocking only when it reports itself as a normal cube.
     */
    private boolean isOpaqueAt(int x, int y, int z) {
        return worldObj.getBlock(x, y, z).isNormalCube();
    }
    
    // Nudges the player towards the nearest open side when stuck inside a solid block.
    @Override
    protected boolean pushOutOfBlocks(double x, double y, double z) {
        // Feet and head blocks are both tested. Example: x = 10.3 gives blockX 10 and offsetX 0.3,
        // so a free west side (0.3 away) beats a free east side (0.7 away). Ties go to the side
        // checked first, and if no side is free, side stays -1 and motion is not changed.
        int blockX = MathHelper.floor(x);
        int blockY = MathHelper.floor(y);
        int blockZ = MathHelper.floor(z);
        double offsetX = x - (double)blockX;
        double offsetZ = z - (double)blockZ;

        if(isOpaqueAt(blockX, blockY, blockZ) || isOpaqueAt(blockX, blockY + 1, blockZ)) {
            boolean westFree = !isOpaqueAt(blockX - 1, blockY, blockZ) && !isOpaqueAt(blockX - 1, blockY + 1, blockZ);
            boolean eastFree = !isOpaqueAt(blockX + 1, blockY, blockZ) && !isOpaqueAt(blockX + 1, blockY + 1, blockZ);
            boolean northFree = !isOpaqueAt(blockX, blockY, blockZ - 1) && !isOpaqueAt(blockX, blockY + 1, blockZ - 1);
            boolean southFree = !isOpaqueAt(blockX, blockY, blockZ + 1) && !isOpaqueAt(blockX, blockY + 1, blockZ + 1);
            byte side = -1;
            double closest = 9999.0D;

            if(westFree && offsetX < closest) {
                closest = offsetX;
                side = 0;
            }

            if(eastFree && 1.0D - offsetX < closest) {
                closest = 1.0D - offsetX;
                side = 1;
            }

            if(northFree && offsetZ < closest) {
                closest = offsetZ;
                side = 4;
            }

            if(southFree && 1.0D - offsetZ < closest) {
                closest = 1.0D - offsetZ;
                side = 5;
            }

            // Only one axis is pushed, at 0.1 per tick, and it overwrites motion on that axis
            // rather than adding to it.
            float push = 0.1F;

            if(side == 0) {
                motionX = (double)(-push);
            }

            if(side == 1) {
                motionX = (double)push;
            }

            if(side == 4) {
                motionZ = (double)(-push);
            }

            if(side == 5) {
                motionZ = (double)push;
            }
        }

        // The result is always false, whether or not a push was applied.
        return false;
    }
    
    @Override
    public void setSprinting(boolean sprinting) {
        super.setSprinting(sprinting);
        // Turning sprint on gives the 600-tick limit used by the tick countdown; turning it off
        // clears it.
        timer = sprinting ? 600 : 0;
    }
    
    public void setXpStats(float currentXp, int maxXp, int level) {
        experience = currentXp;
        experienceTotal = maxXp;
        experienceLevel = level;
    }
    
    @Override
    public void addChatMessage(ChatComponent message) {
        minecraft.ingameGUI.getChatGUI().printChatMessage(message);
    }
    
    @Override
    public boolean canUseCommand(int permissionLevel, String command) {
        // Only permission levels of 0 or below are allowed, so this player is refused any command
        // that needs a higher level.
        return permissionLevel <= 0;
    }
    
    @Override
    public BlockCoordinates getPlayerCoordinates() {
        // Adding 0.5 before flooring rounds each coordinate to the nearest whole block: 10.6 gives
        // 11 and 10.4 gives 10.
        return new BlockCoordinates(MathHelper.floor(posX + 0.5D), MathHelper.floor(posY + 0.5D), MathHelper.floor(posZ + 0.5D));
    }
    
    @Override
    public void playSound(String name, float volume, float pitch) {
        // The sound plays at the player's feet by subtracting yOffset from posY.
        worldObj.playSound(posX, posY - yOffset, posZ, name, volume, pitch, false);
    }
    
    @Override
    public boolean isClientWorld() {
        return true;
    }
    
    public boolean isRidingHorse() {
        // The null check is redundant with instanceof, which is already false for null.
        return this.ridingEntity != null && this.ridingEntity instanceof HorseEntity;
    }
    
    public float getRideJumpPower() {
        return this.jumpProgress;
    }
    
    /**
     * Empty here, so in tickLiving a released horse jump only starts the recovery count; in the
     * sprint-module path the packet is sent directly instead.
     */
    protected void sendRideJump() {}
}
